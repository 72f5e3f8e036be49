/*
 * Generic RecyclerView adapter that inflates one item layout for every row, wraps it in a
 * RecycleHolder and hands that row's element of the list to the subclass's convert. The adapter
 * keeps the caller's list object itself, so changes to that list appear once the caller notifies
 * the adapter. Item clicks reach the listener only for holders passed to setOnListtener after a
 * listener has been set.
 */
package com.config.utils.adapter.recyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView通用适配器
 */
public abstract class RecycleCommAdapter<T> extends RecyclerView.Adapter<RecycleHolder>
{
	protected Context mContext;
	protected LayoutInflater mInflater;

    protected List<T> mDatas;


    /**
     * Layout resource inflated for every row, whatever the view type.
     */
    protected final int mItemLayoutId;

    private  OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener
    {
        void onItemClick(View view,int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mOnItemClickListener=listener;
    }

	public RecycleCommAdapter(Context context, List<T> mDatas , int itemLayoutId)
	{
	    mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mDatas = mDatas;
		mItemLayoutId = itemLayoutId;

	}

    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself; the parent only
        // supplies layout params.
        View v = mInflater.inflate(mItemLayoutId, parent,
        false);
        RecycleHolder viewHolder = new RecycleHolder(v);
        
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecycleHolder holder, int position)
    {
        Log.i("TAG","来吧1111");
        convert(holder, mDatas.get(position));
    }

    protected void setOnListtener(RecyclerView.ViewHolder holder)
    {
        //给RecyclerView item添加点击事件
        if(mOnItemClickListener!=null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The position is read when the click happens, not when the row is bound, so
                    // it follows later moves of the holder.
                    int layoutPosition= holder.getPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }
    }


    public abstract void convert(RecycleHolder holder,T  item);


    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    @Override
    public int getItemViewType(int position)
    {       //        返回的值将作为onCreateViewHolder的第二个参数 viewType

    
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }


}
