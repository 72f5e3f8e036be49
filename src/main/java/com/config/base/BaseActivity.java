/*
 * Activity base class whose onCreate reads the concrete class's @AhView layout id, sets it as the
 * content view and then runs ButterKnife injection. Subclasses supply getRootView, which the
 * status-bar subclasses call right after this setup. There are also helpers to start activities
 * and to show short snackbars. The snackbar helper keeps the newest snackbar in a static field
 * until its own callback reports it shown or dismissed.
 */
package com.config.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Activity基类：按@AhView设置布局并注入控件
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // getAnnotation returns null when the runtime class has no @AhView, and AhView is not
        // @Inherited, so every concrete activity needs its own annotation or value() throws
        // NullPointerException.
        setContentView(getClass().getAnnotation(AhView.class).value());
        // Injection runs after setContentView because the bound views are looked up in the layout
        // just inflated.
        ButterKnife.inject(this);
    }

    /**
     * 布局的根视图
     */
    public abstract View getRootView();

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startIntent(Class<?> cls, String key, String value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    /** SnackbarManager holds a queued snackbar only weakly: keep the newest until it is shown or dismissed */
    private static Snackbar waiting;

    /**
     * Each call replaces the held snackbar, so at most one strong reference exists at a time.
     */
    public static void tSnackBar(View view, String msg) {
        waiting = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).setCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar snackbar) {
                release(snackbar);
            }

            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                release(snackbar);
            }
        });
        waiting.show();
    }

    private static void release(Snackbar snackbar) {
        // The identity check stops an older snackbar's late callback from clearing a newer one
        // that is still waiting.
        if (waiting == snackbar) {
            waiting = null;
        }
    }

    public void snackBar(View view, String msg) {
        tSnackBar(view, msg);
    }
}
