// Stand-in for the seller portal (shop.seller-portal.example, api.seller-portal.example), which cannot be had here.
// It listens on 127.0.0.1:443 over TLS (stubs/hosts points both hosts there), with the key and certificate that
// the build makes in target/portal.p12, keeps its state in memory, read afresh from a data file at each start, and
// computes every answer from that state. Dates in the data file may start with "today" or "today-N" (N days ago),
// so that the demo data stays current.
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.codehaus.jackson.map.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SellerPortal {

    private static final int PAGE_SIZE = 10;
    private static final List<String> PAID = Arrays.asList("2", "3", "5");
    private static final Pattern TODAY = Pattern.compile("today(-\\d+)?");
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpsServer server;
    private static Map<String, List<Map<String, Object>>> state;
    private static final Map<String, String> codes = new HashMap<>();

    /** Starts the portal on the data file, or, when it runs already, reloads its state from that file. */
    @SuppressWarnings("unchecked")
    public static synchronized void start(String dataFile) throws Exception {
        state = JSON.readValue(new File(dataFile), Map.class);
        codes.clear();
        if (server == null) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream("target/portal.p12")) {
                keys.load(in, "portal".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "portal".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", SellerPortal::handle);
            server.start();
        }
    }

    /** The last verification code sent to that phone, as the seller reads it from the text message. */
    public static synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.equals("/logo.png")) {
            body = Files.readAllBytes(Paths.get("stubs/logo.png"));
            type = "image/png";
        } else {
            Map<String, String> p = form(ex.getRequestBody());
            Object answer;
            synchronized (SellerPortal.class) {
                answer = answer(path, p, "https://" + ex.getRequestHeaders().getFirst("Host"));
            }
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            body = (answer instanceof String ? (String) answer : JSON.writeValueAsString(answer)).getBytes("UTF-8");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> p = new HashMap<>();
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static Object answer(String path, Map<String, String> p, String base) {
        switch (path) {
            case "/SellerAdmin/ApiSeller/Login": {
                Map<String, Object> seller = find("sellers", "phone", p.get("sellername"));
                if (seller == null || !String.valueOf(seller.get("password")).equalsIgnoreCase(p.get("password"))) {
                    return fail("1005");
                }
                return ok(map("UserId", seller.get("userId"), "ShopId", seller.get("shopId")));
            }
            case "/SellerAdmin/ApiSeller/BusinessDataHome": {
                Map<String, Object> shop = find("shops", "id", p.get("shopId"));
                if (shop == null) {
                    return fail("1005");
                }
                LocalDate today = LocalDate.now();
                List<Map<String, Object>> day = new ArrayList<>();
                List<Map<String, Object>> month = new ArrayList<>();
                for (Map<String, Object> o : orders(p.get("shopId"), "", "")) {
                    LocalDate date = date(o, false).toLocalDate();
                    if (PAID.contains(str(o, "status")) && date.withDayOfMonth(1).equals(today.withDayOfMonth(1))) {
                        month.add(o);
                        if (date.equals(today)) {
                            day.add(o);
                        }
                    }
                }
                return ok(map("ShopLogo", base + "/logo.png", "ShopName", shop.get("name"),
                        "ShopEndDate", shop.get("endDate"), "ShopGradeName", shop.get("grade"),
                        "DataOrderCount", count(day), "DataOrderAmt", sum(day),
                        "MonthOrderCount", count(month), "MonthOrderAmt", sum(month)));
            }
            case "/SellerAdmin/ApiOrder/SearchOrder": {
                List<Object> models = new ArrayList<>();
                for (Map<String, Object> o : orders(p.get("shopId"), p.get("startDate"), p.get("endDate"))) {
                    if (str(o, "status").equals(p.get("orderStatus"))) {
                        models.add(orderModel(o));
                    }
                }
                return page(models, p.get("page"));
            }
            case "/SellerAdmin/ApiOrder/SearchRefundOrder": {
                List<Object> models = new ArrayList<>();
                for (Map<String, Object> o : orders(p.get("shopId"), p.get("startDate"), p.get("endDate"))) {
                    for (Map<String, Object> r : state.get("refunds")) {
                        if (str(r, "orderId").equals(str(o, "id")) && str(r, "auditStatus").equals(p.get("auditStatus"))) {
                            models.add(map("Id", r.get("id"), "ShopName", shopName(o),
                                    "OrderItemInfo", map("OrderInfo", orderModel(o))));
                        }
                    }
                }
                return page(models, p.get("page"));
            }
            case "/SellerAdmin/ApiOrder/SellerDelivery":
                return move(find("orders", "id", p.get("orderId")), "status", "2", 3);
            case "/SellerAdmin/ApiOrder/SellerConfirmRefund":
                return move(find("refunds", "id", p.get("refundId")), "auditStatus", "1", 5);
            case "/SellerAdmin/ApiSeller/BusinessDataFinance": {
                if (find("shops", "id", p.get("shopId")) == null) {
                    return fail("1005");
                }
                List<Map<String, Object>> all = orders(p.get("shopId"), p.get("startDate"), p.get("endDate"));
                List<Map<String, Object>> paid = new ArrayList<>();
                List<Map<String, Object>> refunded = new ArrayList<>();
                for (Map<String, Object> o : all) {
                    if (PAID.contains(str(o, "status"))) {
                        paid.add(o);
                    }
                    for (Map<String, Object> r : state.get("refunds")) {
                        if (str(r, "orderId").equals(str(o, "id")) && str(r, "auditStatus").equals("5") && !refunded.contains(o)) {
                            refunded.add(o);
                        }
                    }
                }
                BigDecimal sales = new BigDecimal(sum(all));
                String average = all.isEmpty() ? "0.00"
                        : sales.divide(new BigDecimal(all.size()), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
                return ok(map("OrderCounts", count(all), "SaleAmounts", sum(all),
                        "PayOrderCount", count(paid), "PayOrderAmt", sum(paid),
                        "RefundOrderCount", count(refunded), "RefundOrderAmt", sum(refunded), "AverageAmt", average));
            }
            case "/home/GetValidToResetPWD": {
                if (find("sellers", "phone", p.get("phone")) == null) {
                    return spaced(fail("1005"));
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                codes.put(p.get("phone"), code);
                return spaced(ok(map("Verification", code)));
            }
            case "/home/ResetPWD": {
                Map<String, Object> seller = find("sellers", "phone", p.get("phone"));
                if (seller == null) {
                    return spaced(fail("1005"));
                }
                seller.put("password", p.get("newpwd"));
                return spaced(ok(null));
            }
            default:
                return null;
        }
    }

    /** The shop's orders dated within the bounds (blank: no bound), newest first. */
    private static List<Map<String, Object>> orders(String shopId, String start, String end) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : state.get("orders")) {
            LocalDateTime date = date(o, false);
            if (str(o, "shopId").equals(shopId)
                    && (start == null || start.trim().isEmpty() || !date.isBefore(parse(start, false)))
                    && (end == null || end.trim().isEmpty() || !date.isAfter(parse(end, true)))) {
                list.add(o);
            }
        }
        list.sort((a, b) -> date(b, false).compareTo(date(a, false)));
        return list;
    }

    private static Object page(List<Object> models, String page) {
        int from = (Integer.parseInt(page) - 1) * PAGE_SIZE;
        if (from < 0 || from >= models.size()) {
            return fail("1006");
        }
        return ok(map("Models", models.subList(from, Math.min(from + PAGE_SIZE, models.size()))));
    }

    /** Moves a record from one status to the next: 0000, or 1005 when it is not in the first. */
    private static Object move(Map<String, Object> record, String key, String from, int to) {
        if (record == null || !str(record, key).equals(from)) {
            return fail("1005");
        }
        record.put(key, to);
        return ok(null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> orderModel(Map<String, Object> o) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) o.get("items")) {
            items.add(map("OrderId", o.get("id"), "ProductName", item.get("name"),
                    "Quantity", str(item, "quantity"), "RealTotalPrice", itemTotal(item).toPlainString()));
        }
        return map("Id", o.get("id"), "ShopName", shopName(o), "CellPhone", o.get("phone"),
                "RegionFullName", o.get("region"), "Address", o.get("address"),
                "OrderDate", date(o, false).format(OUT), "ProductTotalAmount", amount(o).toPlainString(),
                "OrderItemInfo", items);
    }

    private static BigDecimal itemTotal(Map<String, Object> item) {
        return new BigDecimal(str(item, "price")).multiply(new BigDecimal(str(item, "quantity"))).setScale(2);
    }

    @SuppressWarnings("unchecked")
    private static BigDecimal amount(Map<String, Object> o) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> item : (List<Map<String, Object>>) o.get("items")) {
            total = total.add(itemTotal(item));
        }
        return total;
    }

    private static String count(List<Map<String, Object>> orders) {
        return new BigDecimal(orders.size()).setScale(2).toPlainString();
    }

    private static String sum(List<Map<String, Object>> orders) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> o : orders) {
            total = total.add(amount(o));
        }
        return total.toPlainString();
    }

    private static String shopName(Map<String, Object> o) {
        return str(find("shops", "id", str(o, "shopId")), "name");
    }

    private static LocalDateTime date(Map<String, Object> o, boolean endOfDay) {
        return parse(str(o, "date"), endOfDay);
    }

    /** "yyyy-M-d", "yyyy-M-d H:m" or "yyyy-M-d H:m:s"; a date alone as an end bound means the whole day. */
    private static LocalDateTime parse(String s, boolean endOfDay) {
        Matcher m = TODAY.matcher(s.trim());
        if (m.lookingAt()) {
            s = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))) + s.trim().substring(m.end());
        }
        String[] parts = s.trim().split("[- :]+");
        int[] v = new int[6];
        for (int i = 0; i < parts.length; i++) {
            v[i] = Integer.parseInt(parts[i]);
        }
        LocalDateTime time = LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5]);
        return endOfDay && parts.length == 3 ? time.plusDays(1).minusSeconds(1) : time;
    }

    private static Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : state.get(table)) {
            if (str(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static String str(Map<String, Object> row, String key) {
        return String.valueOf(row.get(key));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = map("code", "0000", "msg", "成功");
        if (data != null) {
            m.put("data", data);
        }
        m.put("success", true);
        return m;
    }

    private static Map<String, Object> fail(String code) {
        return map("code", code, "msg", code.equals("1006") ? "没有数据" : "请求失败", "success", false);
    }

    /** The password-reset host writes a space after each colon and comma. */
    private static String spaced(Map<String, Object> answer) {
        try {
            return JSON.writeValueAsString(answer).replace("\":", "\": ").replace(",\"", ", \"");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
