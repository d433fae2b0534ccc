package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that
 * answers every endpoint of the app's service.api.ApiService with {"code":200,"msg":..,"data":..}
 * (code 500 and the reason for an error). Each instance keeps its own copy of the data, seeded
 * from data.json beside this class, and computes every answer from that data and the request.
 * One user, a merchant who is not VIP; nothing here makes anyone VIP or marks an order paid.
 * <p>
 * Run on 127.0.0.1:8089: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.ApiServer -Dexec.classpathScope=test
 */
public class ApiServer {

    private static final int PAGE_SIZE = 10;
    /** The advert position the search page shows. */
    private static final int SEARCH_ADVERT = 30;
    /** A search word counted this often is marked hot. */
    private static final int HOT_COUNT = 100;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject db;
    /** The msg of the current answer; single-threaded, set by a handler that has its own. */
    private String msg;

    /** Starts a server with a fresh copy of the data; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(8089);
        System.out.println("API server on http://127.0.0.1:" + server.port() + "/");
    }

    private ApiServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** An error answer: its message is the reason the app shows. */
    private static class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int code = 200;
        msg = "成功";
        JsonElement data = null;
        try {
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(1);
            data = answer(route, params(exchange), exchange);
        } catch (ApiError e) {
            code = e instanceof NotFound ? 404 : 500;
            msg = e.getMessage();
        } catch (IllegalArgumentException e) { // a parameter that is not a number
            code = 400;
            msg = "参数错误：" + e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误：" + e;
        }
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code == 404 ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String route, Map<String, String> p, HttpExchange exchange) {
        switch (route) {
            case "GET user/info": return user();
            case "GET code/detail": return usableCode(p.get("code"));
            case "POST code/exchange": return exchangeCode(p.get("code"));
            case "GET code/records": return page(arr("exchangeRecords"), num(p, "page"));
            case "GET message/list": return messageList(num(p, "page"));
            case "GET message/main": return messageCategories(p);
            case "GET merchant/detail":
                return pick(merchantOrgan(), "id", "organName", "oneComment", "organImg", "writValidate", "interValidate", "writPrice", "interPrice");
            case "GET merchant/shareUrl": // the merchant's page, on the host the app asked
                return new JsonPrimitive("http://" + exchange.getRequestHeaders().getFirst("Host") + "/share/organ?id=" + merchantOrgan().get("id"));
            case "POST merchant/order": return order(num(p, "authType"), num(p, "payType"));
            case "GET subject/selected": return selectedSubjects();
            case "GET search/param": return searchParam();
            case "GET search/hotWords": return hotWords();
            case "GET paper/list": return papers(p);
            case "GET chapter/record": return chapterRecord(num(p, "id"), Boolean.parseBoolean(p.get("isObject")));
            case "POST chapter/record": return clearChapter(num(p, "id"), num(p, "type"));
            case "GET chapter/collect": return collected(p);
            case "GET wallet": return wallet();
            case "GET wallet/income": return page(incomes(num(p, "type")), num(p, "page"));
            case "GET notice/detail": return notice(num(p, "id"));
            case "GET advert": return advert(num(p, "position"));
            case "GET mock/detail": return mock(byId("mocks", num(p, "id"), "大赛不存在"));
            case "POST mock/join": return joinMock(num(p, "id"));
            case "GET experience/detail": return experience(byId("experiences", num(p, "id"), "经验不存在"));
            case "POST experience/like": return likeExperience(num(p, "id"));
            case "POST experience/share": return shareExperience(num(p, "id"));
            default:
                throw new NotFound("接口不存在：" + route);
        }
    }

    private static class NotFound extends ApiError {
        NotFound(String message) {
            super(message);
        }
    }

    // ---- my account, codes, messages

    private JsonObject user() {
        return db.getAsJsonObject("user");
    }

    /** The code if it can be redeemed; unknown and used codes are errors. */
    private JsonObject usableCode(String code) {
        for (JsonElement e : arr("codes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) {
                if (c.get("used").getAsBoolean()) {
                    throw new ApiError("该激活码已被使用");
                }
                return c;
            }
        }
        throw new ApiError("激活码不存在");
    }

    private JsonElement exchangeCode(String code) {
        JsonObject c = usableCode(code);
        c.addProperty("used", true);
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        arr("exchangeRecords").asList().add(0, obj("title", c.get("title"), "date", date));
        msg = "兑换成功";
        return null;
    }

    /** The system messages (category 3), newest first; a listed page counts as read. */
    private JsonObject messageList(int page) {
        JsonObject answer = page(category(3), page);
        for (JsonElement e : answer.getAsJsonArray("list")) {
            e.getAsJsonObject().addProperty("read", true);
        }
        return answer;
    }

    private JsonArray category(int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("messages")) {
            if (e.getAsJsonObject().get("category").getAsInt() == type) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * The message tab: one row per message category with its unread count and newest title
     * (2 推荐, 3 系统消息, 4 简章公告 with the newest notice, 5 学习经验), the organisation
     * nearest to the given place (6), and the newest exam notice (8). The place is remembered
     * for the adverts' distances.
     */
    private JsonArray messageCategories(Map<String, String> p) {
        if (!str(p, "lat").isEmpty() && !str(p, "lng").isEmpty()) {
            user().addProperty("lat", Double.parseDouble(p.get("lat")));
            user().addProperty("lng", Double.parseDouble(p.get("lng")));
        }
        JsonArray out = new JsonArray();
        for (int type = 2; type <= 5; type++) {
            JsonArray messages = category(type);
            if (messages.size() == 0) {
                continue;
            }
            int unread = 0;
            for (JsonElement e : messages) {
                unread += e.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
            }
            JsonObject newest = messages.get(0).getAsJsonObject();
            JsonObject row = obj("type", type, "title", newest.get("title"), "count", unread, "time", newest.get("createTime"));
            if (type == 4) {
                row.add("articleNoticeVo", noticeVo(arr("notices").get(0).getAsJsonObject()));
            }
            out.add(row);
        }
        JsonObject nearest = null;
        for (JsonElement e : arr("organs")) {
            if (nearest == null || distance(e.getAsJsonObject()) < distance(nearest)) {
                nearest = e.getAsJsonObject();
            }
        }
        out.add(obj("type", 6, "title", nearest.get("organName"), "count", 0, "time", "", "organ", pick(nearest, "id", "organName", "organImg")));
        for (JsonElement e : arr("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("examNotice").getAsBoolean()) {
                out.add(obj("type", 8, "title", notice.get("title"), "count", 0, "time", notice.get("publishDate"), "articleNoticeVo", noticeVo(notice)));
                break;
            }
        }
        return out;
    }

    private static JsonObject noticeVo(JsonObject notice) {
        JsonObject vo = pick(notice, "title", "applyStatus", "cityName");
        vo.add("createTime", notice.get("publishDate"));
        return vo;
    }

    /** Kilometres from the user's last known place to the organisation. */
    private double distance(JsonObject organ) {
        double lat1 = Math.toRadians(user().get("lat").getAsDouble()), lat2 = Math.toRadians(organ.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(organ.get("lng").getAsDouble() - user().get("lng").getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---- merchant

    private JsonObject merchantOrgan() {
        return byId("organs", user().get("organId").getAsInt(), "您还未绑定机构");
    }

    /**
     * An order for renewing the chosen certifications (1 writ, 2 interview, 3 both), priced from
     * the merchant's prices, with the parameters for the chosen payment (1 Alipay, 2 WeChat). It is
     * stored unpaid.
     */
    private JsonObject order(int authType, int payType) {
        JsonObject organ = merchantOrgan();
        float writ = organ.get("writPrice").getAsFloat(), inter = organ.get("interPrice").getAsFloat();
        float amount = authType == 1 ? writ : authType == 2 ? inter : authType == 3 ? writ + inter : -1;
        if (amount < 0) {
            throw new ApiError("请选择续费认证类型");
        }
        if (payType != 1 && payType != 2) {
            throw new ApiError("请选择支付方式");
        }
        String orderNo = "RZ" + System.currentTimeMillis() + arr("orders").size();
        arr("orders").add(obj("orderNo", orderNo, "authType", authType, "payType", payType, "amount", amount, "paid", false));
        if (payType == 1) {
            return obj("alipay", "out_trade_no=" + orderNo + "&subject=机构认证续费&total_amount=" + String.format("%.2f", amount));
        }
        String appId = db.get("wxAppId").getAsString(), partnerId = db.get("wxPartnerId").getAsString();
        String nonce = Long.toHexString(new Random().nextLong()), time = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = Integer.toHexString((appId + partnerId + orderNo + nonce + time).hashCode()).toUpperCase();
        return obj("appId", appId, "partnerId", partnerId, "prepayId", "wx" + orderNo, "packageValue", "Sign=WXPay",
                "nonceStr", nonce, "timeStamp", time, "sign", sign);
    }

    // ---- search and papers

    private JsonArray selectedSubjects() {
        JsonArray out = new JsonArray();
        for (JsonElement id : user().getAsJsonArray("subjectIds")) {
            out.add(byId("subjects", id.getAsInt(), "科目不存在"));
        }
        return out;
    }

    private JsonObject searchParam() {
        JsonObject out = new JsonObject();
        JsonArray organs = new JsonArray();
        for (JsonElement e : arr("organs")) {
            organs.add(pick(e.getAsJsonObject(), "id", "organName", "organImg"));
        }
        out.add("organMessageVos", organs);
        out.add("advertise", advert(SEARCH_ADVERT));
        out.add("wordAdvertise", arr("wordAdverts"));
        return out;
    }

    /** The most searched words first; a word searched at least HOT_COUNT times is hot. */
    private JsonArray hotWords() {
        List<JsonObject> words = list(arr("hotWords"));
        words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject w : words.subList(0, Math.min(8, words.size()))) {
            out.add(obj("title", w.get("title"), "hot", w.get("count").getAsInt() >= HOT_COUNT));
        }
        return out;
    }

    /**
     * Papers whose name holds the search term, of the subject (appid, 0 all), type (0 all), year
     * (empty all) and region (empty all; a paper without a region is national and always shown);
     * sort 0 keeps the stored order, any other puts the most studied first. The first page of a
     * search counts the term for the hot words.
     */
    private JsonObject papers(Map<String, String> p) {
        String search = str(p, "search").trim(), year = str(p, "year"), province = str(p, "province"), city = str(p, "city");
        int appid = num(p, "appid"), type = num(p, "type"), page = num(p, "page");
        if (!search.isEmpty() && page <= 1) {
            countSearch(search);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject paper : list(arr("papers"))) {
            if (paper.get("name").getAsString().contains(search)
                    && (appid == 0 || paper.get("appid").getAsInt() == appid)
                    && (type == 0 || paper.get("type").getAsInt() == type)
                    && (year.isEmpty() || paper.get("year").getAsString().equals(year))
                    && inRegion(paper.get("province").getAsString(), province)
                    && inRegion(paper.get("city").getAsString(), city)) {
                hits.add(paper);
            }
        }
        if (num(p, "sort") != 0) {
            hits.sort(Comparator.comparingInt((JsonObject o) -> o.get("totalPeople").getAsInt()).reversed());
        }
        JsonArray out = new JsonArray();
        hits.forEach(out::add);
        return page(out, page);
    }

    private static boolean inRegion(String paperRegion, String wanted) {
        return wanted.isEmpty() || paperRegion.isEmpty() || paperRegion.equals(wanted);
    }

    private void countSearch(String term) {
        for (JsonElement e : arr("hotWords")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("title").getAsString().equals(term)) {
                w.addProperty("count", w.get("count").getAsInt() + 1);
                return;
            }
        }
        arr("hotWords").add(obj("title", term, "count", 1));
    }

    // ---- chapter practice

    /** The chapter's questions, or only its objective ones. */
    private List<JsonObject> questions(int chapterId, boolean objectiveOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : list(byId("chapters", chapterId, "章节不存在").getAsJsonArray("questions"))) {
            if (!objectiveOnly || q.get("objective").getAsBoolean()) {
                out.add(q);
            }
        }
        return out;
    }

    /** Counts of answered, unanswered and wrong questions; practice goes on at the first unanswered. */
    private JsonObject chapterRecord(int id, boolean objectiveOnly) {
        List<JsonObject> questions = questions(id, objectiveOnly);
        int answered = 0, wrong = 0, next = -1;
        for (int i = 0; i < questions.size(); i++) {
            String state = questions.get(i).get("state").getAsString();
            if (state.isEmpty()) {
                next = next < 0 ? i : next;
            } else {
                answered++;
                wrong += state.equals("wrong") ? 1 : 0;
            }
        }
        return obj("userName", user().get("name"), "userIcon", user().get("headImage"), "answerCount", answered,
                "noAnswerCount", questions.size() - answered, "incorrectCount", wrong, "questionIndex", Math.max(next, 0));
    }

    /** type 0 clears every answer of the chapter, to practise it again. */
    private JsonElement clearChapter(int id, int type) {
        if (type != 0) {
            throw new ApiError("不支持的操作");
        }
        for (JsonObject q : questions(id, false)) {
            q.addProperty("state", "");
        }
        return null;
    }

    /** A page of the chapter's collected questions (type 1: objective ones only). */
    private JsonArray collected(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject q : questions(num(p, "objectId"), num(p, "type") == 1)) {
            if (q.get("collected").getAsBoolean()) {
                out.add(pick(q, "id", "title", "objective"));
            }
        }
        return page(out, num(p, "page")).getAsJsonArray("list");
    }

    // ---- wallet

    /** The balance is the sum of the balance changes (list 2): changeType 1 out, 2 in. */
    private JsonObject wallet() {
        double balance = 0;
        for (JsonElement e : incomes(2)) {
            JsonObject row = e.getAsJsonObject();
            balance += (row.get("changeType").getAsInt() == 1 ? -1 : 1) * row.get("money").getAsDouble();
        }
        return obj("balance", Math.round(balance * 100) / 100.0);
    }

    private JsonArray incomes(int type) {
        JsonArray list = db.getAsJsonObject("incomes").getAsJsonArray(String.valueOf(type));
        if (list == null) {
            throw new ApiError("没有这种明细");
        }
        return list;
    }

    // ---- notices, adverts

    /** The notice with its goods; each look counts as a read. */
    private JsonObject notice(int id) {
        JsonObject notice = byId("notices", id, "公告不存在");
        notice.addProperty("readNum", notice.get("readNum").getAsInt() + 1);
        JsonObject out = notice.deepCopy();
        JsonArray goods = new JsonArray();
        for (JsonElement productId : notice.getAsJsonArray("productIds")) {
            goods.add(pick(byId("products", productId.getAsInt(), "商品不存在"), "id", "name", "picture", "saleCount", "price"));
        }
        out.add("productVos", goods);
        return out;
    }

    /** The advert at the position, with its organisation; null when the position has none. */
    private JsonObject advert(int position) {
        for (JsonElement e : arr("adverts")) {
            JsonObject advert = e.getAsJsonObject();
            if (advert.get("position").getAsInt() == position) {
                JsonObject out = advert.deepCopy();
                int organId = advert.get("organId").getAsInt();
                if (organId != 0) {
                    JsonObject organ = byId("organs", organId, "机构不存在");
                    JsonObject message = pick(organ, "organName", "score", "trainAddress", "collectNum");
                    message.addProperty("distance", String.format("%.1fkm", distance(organ)));
                    out.add("organMessage", message);
                }
                return out;
            }
        }
        return null;
    }

    // ---- mock contests

    private JsonObject mock(JsonObject mock) {
        JsonObject out = mock.deepCopy();
        out.add("examPaper", obj("id", mock.get("examPaperId")));
        return out;
    }

    private JsonElement joinMock(int id) {
        JsonObject mock = byId("mocks", id, "大赛不存在");
        if (mock.get("joinIn").getAsBoolean()) {
            throw new ApiError("您已报名该大赛");
        }
        mock.addProperty("joinIn", true);
        mock.addProperty("peopleNum", mock.get("peopleNum").getAsInt() + 1);
        msg = "报名成功";
        return null;
    }

    // ---- success experiences

    /** The experience with its linked organisation, goods and special (null where none). */
    private JsonObject experience(JsonObject experience) {
        JsonObject out = experience.deepCopy();
        int organId = experience.get("organId").getAsInt();
        int productId = experience.get("productId").getAsInt();
        int specialId = experience.get("specialId").getAsInt();
        out.add("organ", organId == 0 ? JsonNull.INSTANCE : pick(byId("organs", organId, "机构不存在"),
                "id", "organName", "organImg", "trainYear", "organWrit", "score", "commentNum", "oneComment", "writLabel"));
        JsonObject product = productId == 0 ? null : byId("products", productId, "商品不存在");
        out.add("product", product == null ? JsonNull.INSTANCE : obj("id", productId, "name", product.get("name"), "organImg",
                product.get("picture"), "oneComment", product.get("oneComment"), "price", product.get("price"),
                "payNums", product.get("payNums"), "cityName", product.get("cityName")));
        out.add("special", specialId == 0 ? JsonNull.INSTANCE : byId("specials", specialId, "专项不存在"));
        return out;
    }

    /** Likes, or takes the like back. */
    private JsonElement likeExperience(int id) {
        JsonObject experience = byId("experiences", id, "经验不存在");
        boolean liked = !experience.get("isThumbUp").getAsBoolean();
        experience.addProperty("isThumbUp", liked);
        experience.addProperty("thumbUp", experience.get("thumbUp").getAsInt() + (liked ? 1 : -1));
        msg = liked ? "点赞成功" : "已取消点赞";
        return null;
    }

    private JsonElement shareExperience(int id) {
        JsonObject experience = byId("experiences", id, "经验不存在");
        experience.addProperty("shareNum", experience.get("shareNum").getAsInt() + 1);
        return null;
    }

    // ---- helpers

    private JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    private JsonObject byId(String list, int id, String missing) {
        for (JsonElement e : arr(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(missing);
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** An object of the keys and values given in turn. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return out;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, from.get(key));
        }
        return out;
    }

    /** Page page (from 1) of the list, with the number of pages. */
    private static JsonObject page(JsonArray all, int page) {
        JsonArray list = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < Math.min(all.size(), Math.max(page, 1) * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        return obj("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "list", list);
    }

    private static String str(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static int num(Map<String, String> p, String key) {
        String value = str(p, key).trim();
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The query's and a form body's parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
