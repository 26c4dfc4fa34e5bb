// Stand-in for the app's API server (https://*.example/api/..., not reachable here): a small HTTP
// server on 127.0.0.1 with its state in memory, seeded from api-data.json. Users register and log
// in with their own password and token, and are found by their current email; each user's state is
// kept under the user's sid. A plan's tests become a user's only after medapppaymentsuccess for that
// plan, dated that day; answers are judged and kept, and the questions, statuses and results follow
// them. The tests and the start example run it in-process and point the app at it
// through the system property api.base.url.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

public class ApiServer {
    // THE SID THE APP TREATS AS AN ADMINISTRATOR; NEVER HANDED OUT
    private static final String ADMIN_SID = "1946";
    private static final List<String> PUBLIC_ENDPOINTS = Arrays.asList("medappregister", "medapplogin",
            "medapplogout", "medappforgotpassword", "medappgetPlans", "medappsliderimages", "medapppages",
            "medappabout-us", "medappnotification", "medappimportantlinks");

    private final JsonObject mData;
    private final HttpServer mServer;
    private final List<Map<String, String>> mUsers = new ArrayList<>();
    private final Map<String, Map<String, String>> mUsersByToken = new HashMap<>();
    // USER SID -> PLAN ID -> DAY SUBSCRIBED
    private final Map<String, Map<Integer, String>> mSubscriptions = new HashMap<>();
    // USER SID -> TEST ID -> QUESTION ID -> {"given", "right"}
    private final Map<String, Map<String, Map<String, String[]>>> mAnswers = new HashMap<>();
    // USER SID -> THE USER'S REVIEWS, NEWEST FIRST
    private final Map<String, List<JsonObject>> mReviews = new HashMap<>();
    private final List<String> mRequests = new ArrayList<>();
    private int mNextSid = 2001;

    public ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-data.json")) {
            mData = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/api/", this::handle);
        mServer.start();
    }

    // THE BASE URL TO SET AS api.base.url
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    // THE ENDPOINTS REQUESTED SO FAR, EACH WITH ITS QUERY
    public synchronized List<String> requests() {
        return new ArrayList<>(mRequests);
    }

    public synchronized boolean isSubscribed(String email, int planId) {
        Map<String, String> user = userByEmail(email);
        return user != null && subscriptions(user).containsKey(planId);
    }

    private Map<String, String> userByEmail(String email) {
        for (Map<String, String> user : mUsers) {
            if (user.get("email").equals(email))
                return user;
        }
        return null;
    }

    private Map<Integer, String> subscriptions(Map<String, String> user) {
        return mSubscriptions.computeIfAbsent(user.get("sid"), k -> new TreeMap<>());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        // SIGN-IN AND SIGN-UP SEND A JSON BODY, THE OTHER POSTS A FORM
        if (contentType != null && contentType.startsWith("application/json") && !requestBody.isEmpty()) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(requestBody).getAsJsonObject().entrySet()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
        } else {
            params.putAll(parse(requestBody));
        }
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? null : header.replaceFirst("^Bearer ", "");
        String[] parts = path.split("/", 2);
        int status = 200;
        JsonObject body;
        synchronized (this) {
            mRequests.add(path + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
            Map<String, String> user = token == null ? null : mUsersByToken.get(token);
            if (user == null && !PUBLIC_ENDPOINTS.contains(parts[0])) {
                status = 401;
                body = error("Unauthenticated.");
            } else {
                body = route(parts[0], parts.length > 1 ? parts[1] : "", params, user);
                if (body == null) {
                    status = 404;
                    body = error("Not found");
                }
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String endpoint, String rest, Map<String, String> p, Map<String, String> user) {
        switch (endpoint) {
            case "medappregister":
                return register(p);
            case "medapplogin":
                return login(p);
            case "medapplogout":
                return success("You have been logged out.");
            case "medappforgotpassword":
                return userByEmail(p.get("email")) != null
                        ? success("A new password has been sent to " + p.get("email"))
                        : error("We can't find a user with that email address.");
            case "medappgetPlans":
                return plans(rest);
            case "medappsliderimages":
                return object("sliderimages", mData.get("slider"));
            case "medapppages":
                JsonElement page = mData.getAsJsonObject("pages").get(rest);
                return page == null ? error("Page not found") : object("pagecontent", page);
            case "medappabout-us":
                return object("pagecontent", mData.get("about"));
            case "medappnotification":
                return object("pagecontent", mData.get("notification"));
            case "medappimportantlinks":
                return object("importanttopic", mData.get("links"));
            case "medapppaymentsuccess":
                return subscribe(user, p);
            case "medappaccount":
                return account(user);
            case "medappsubscribedcourse":
                return groupedTests(user);
            case "medappmysubscriptions":
                return mySubscriptions(user);
            case "medappmyprofile":
                return object("student", student(user));
            case "medappupdateProfile":
                for (String field : Arrays.asList("name", "email", "sex", "phone", "address", "city", "state",
                        "country", "zip", "qualification", "password")) {
                    if (p.containsKey(field))
                        user.put(field, p.get(field));
                }
                return success("Profile updated.");
            case "medappreviews":
                JsonArray reviews = new JsonArray();
                mReviews.getOrDefault(user.get("sid"), new ArrayList<>()).forEach(reviews::add);
                return object("reviews", reviews);
            case "medappstoreReview":
                JsonObject review = new JsonObject();
                review.addProperty("comments", p.get("comment"));
                review.addProperty("status", "1");
                review.addProperty("created_at", today());
                mReviews.computeIfAbsent(user.get("sid"), k -> new ArrayList<>()).add(0, review);
                return success("Review saved.");
            case "medapplivetest":
            case "medappnextOnly":
                return ownsTest(user, p.get("slug")) ? currentQuestion(user, p.get("slug")) : error("Test not found");
            case "medappsaveandwer":
                return ownsTest(user, p.get("testId")) ? saveAnswer(user, p) : error("Test not found");
            case "medappresult":
                return ownsTest(user, p.get("slug")) ? result(user, p.get("slug")) : error("Test not found");
            case "medappquestionstatus":
                return ownsTest(user, p.get("slug")) ? questionStatus(user, p.get("slug")) : error("Test not found");
            default:
                return null;
        }
    }

    private JsonObject register(Map<String, String> p) {
        if (isEmpty(p.get("email")) || isEmpty(p.get("password")))
            return error("The email and password are required.");
        if (userByEmail(p.get("email")) != null)
            return error("The email has already been taken.");
        Map<String, String> user = new HashMap<>();
        user.put("email", p.get("email"));
        user.put("password", p.get("password"));
        user.put("name", p.get("name"));
        user.put("phone", p.get("mobile"));
        if (String.valueOf(mNextSid).equals(ADMIN_SID))
            mNextSid++;
        user.put("sid", String.valueOf(mNextSid++));
        mUsers.add(user);
        JsonObject success = userJson(user, newToken(user));
        success.add("token", success.remove("user_token"));
        return object("success", success);
    }

    private JsonObject login(Map<String, String> p) {
        Map<String, String> user = userByEmail(p.get("email"));
        if (user == null || !user.get("password").equals(p.get("password")))
            return error("These credentials do not match our records.");
        return object("success", userJson(user, newToken(user)));
    }

    private String newToken(Map<String, String> user) {
        String token = UUID.randomUUID().toString();
        mUsersByToken.put(token, user);
        return token;
    }

    private JsonObject userJson(Map<String, String> user, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("user_token", token);
        json.addProperty("name", user.get("name"));
        json.addProperty("phone", user.get("phone"));
        json.addProperty("sid", user.get("sid"));
        return json;
    }

    private JsonObject student(Map<String, String> user) {
        JsonObject student = new JsonObject();
        for (String field : Arrays.asList("name", "email", "phone", "sex", "qualification", "address", "city",
                "state", "country", "zip")) {
            student.addProperty(field, user.get(field));
        }
        return student;
    }

    private JsonObject plans(String type) {
        JsonArray plans = new JsonArray();
        JsonArray seeded = mData.getAsJsonObject("plans").getAsJsonArray(type);
        if (seeded != null) {
            for (JsonElement element : seeded) {
                JsonObject plan = element.getAsJsonObject().deepCopy();
                plan.remove("tests");
                plan.remove("group");
                plans.add(plan);
            }
        }
        return object(type, plans);
    }

    private JsonObject findPlan(int planId) {
        for (Map.Entry<String, JsonElement> category : mData.getAsJsonObject("plans").entrySet()) {
            for (JsonElement plan : category.getValue().getAsJsonArray()) {
                if (plan.getAsJsonObject().get("id").getAsInt() == planId)
                    return plan.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject subscribe(Map<String, String> user, Map<String, String> p) {
        JsonObject plan;
        try {
            plan = findPlan(Integer.parseInt(p.get("planid")));
        } catch (NumberFormatException e) {
            plan = null;
        }
        if (plan == null || isEmpty(p.get("txnid")))
            return error("Invalid plan or transaction.");
        subscriptions(user).putIfAbsent(plan.get("id").getAsInt(), today());
        return success("Payment recorded, plan subscribed.");
    }

    // EACH SUBSCRIBED PLAN'S TESTS AS {PLAN, TEST ID}, IN PLAN ORDER
    private List<Object[]> userTests(Map<String, String> user) {
        List<Object[]> tests = new ArrayList<>();
        for (int planId : subscriptions(user).keySet()) {
            JsonObject plan = findPlan(planId);
            for (JsonElement testId : plan.getAsJsonArray("tests")) {
                tests.add(new Object[]{plan, testId.getAsString()});
            }
        }
        return tests;
    }

    private boolean ownsTest(Map<String, String> user, String testId) {
        for (Object[] test : userTests(user)) {
            if (test[1].equals(testId))
                return true;
        }
        return false;
    }

    private JsonObject testJson(Map<String, String> user, JsonObject plan, String testId) {
        JsonObject seeded = mData.getAsJsonObject("tests").getAsJsonObject(testId);
        JsonObject test = new JsonObject();
        test.addProperty("id", Integer.parseInt(testId));
        test.addProperty("plan_id", plan.get("id").getAsString());
        test.addProperty("title", seeded.get("title").getAsString());
        test.addProperty("type", seeded.get("type").getAsString());
        test.addProperty("total_questions", seeded.getAsJsonArray("questions").size());
        test.addProperty("total_questions_attempted", answers(user, testId).size());
        test.addProperty("start_date", subscriptions(user).get(plan.get("id").getAsInt()));
        return test;
    }

    private JsonObject groupedTests(Map<String, String> user) {
        JsonObject grouped = new JsonObject();
        for (Object[] test : userTests(user)) {
            String group = ((JsonObject) test[0]).get("group").getAsString();
            if (!grouped.has(group))
                grouped.add(group, new JsonArray());
            grouped.getAsJsonArray(group).add(testJson(user, (JsonObject) test[0], (String) test[1]));
        }
        return grouped;
    }

    private JsonObject account(Map<String, String> user) {
        JsonObject account = groupedTests(user);
        account.add("student", student(user));
        account.addProperty("activeSubs", subscriptions(user).size());
        int given = 0;
        int fresh = 0;
        for (Object[] test : userTests(user)) {
            if (allAnswered(user, (String) test[1]))
                given++;
            else if (answers(user, (String) test[1]).isEmpty())
                fresh++;
        }
        account.addProperty("totalgiven", given);
        account.addProperty("totalfresh", fresh);
        return account;
    }

    // PLANS HERE NEVER EXPIRE, SO EVERY SUBSCRIBED TEST IS INCOMPLETE AND NONE IS COMPLETED; A TEST
    // IS GIVEN ONCE ALL ITS QUESTIONS ARE ANSWERED
    private JsonObject mySubscriptions(Map<String, String> user) {
        JsonArray incomplete = new JsonArray();
        int given = 0;
        int yetToStart = 0;
        for (Object[] test : userTests(user)) {
            incomplete.add(testJson(user, (JsonObject) test[0], (String) test[1]));
            if (allAnswered(user, (String) test[1]))
                given++;
            if (answers(user, (String) test[1]).isEmpty())
                yetToStart++;
        }
        JsonObject profile = new JsonObject();
        profile.add("completedTests", new JsonArray());
        profile.add("incompleteTest", incomplete);
        profile.addProperty("totalSubscription", subscriptions(user).size());
        profile.addProperty("testgiven", given);
        profile.addProperty("yettostart", yetToStart);
        return profile;
    }

    private boolean allAnswered(Map<String, String> user, String testId) {
        return answers(user, testId).size() == questionIds(testId).size();
    }

    private Map<String, String[]> answers(Map<String, String> user, String testId) {
        return mAnswers.computeIfAbsent(user.get("sid"), k -> new HashMap<>())
                .computeIfAbsent(testId, k -> new LinkedHashMap<>());
    }

    private List<String> questionIds(String testId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : mData.getAsJsonObject("tests").getAsJsonObject(testId).getAsJsonArray("questions")) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    // THE FIRST UNANSWERED QUESTION, OR THE LAST ONE WHEN ALL ARE ANSWERED
    private JsonObject currentQuestion(Map<String, String> user, String testId) {
        List<String> ids = questionIds(testId);
        Map<String, String[]> answers = answers(user, testId);
        int index = 0;
        while (index < ids.size() - 1 && answers.containsKey(ids.get(index))) {
            index++;
        }
        JsonArray stats = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            String[] answer = answers.get(ids.get(i));
            JsonObject stat = new JsonObject();
            stat.addProperty("question_id", ids.get(i));
            stat.addProperty("status", answer == null ? "0" : answer[1]);
            stat.addProperty("quesNum", String.valueOf(i + 1));
            stats.add(stat);
        }
        JsonObject question = question(ids.get(index)).deepCopy();
        question.addProperty("id", Integer.parseInt(ids.get(index)));
        question.addProperty("question_image", "-1");
        question.addProperty("explanation_image", "-1");
        JsonObject quiz = new JsonObject();
        quiz.addProperty("qnumber", index + 1);
        quiz.add("question", question);
        quiz.add("questionstats", stats);
        return quiz;
    }

    private JsonObject question(String questionId) {
        return mData.getAsJsonObject("questions").getAsJsonObject(questionId);
    }

    private static String text(JsonObject question, String field) {
        JsonElement value = question.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static String normalize(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }

    private JsonObject saveAnswer(Map<String, String> user, Map<String, String> p) {
        JsonObject question = question(p.get("qid"));
        if (question == null || !questionIds(p.get("testId")).contains(p.get("qid")))
            return error("Question not found");
        String[] keys = {"Option", "Option2", "Option3", "Option4", "Option5"};
        String[] correctFields = {"correct_ans", "correct_ans2", "correct_ans3", "correct_ans4"};
        List<String> given = new ArrayList<>();
        for (String key : keys) {
            if (!isEmpty(p.get(key)))
                given.add(p.get(key).trim());
        }
        boolean right;
        switch (text(question, "questiontype")) {
            case "7":
                // THE SET OF CHOSEN TEXTS, WITHOUT THEIR "A."-STYLE LABELS, AGAINST THE CORRECT ONES
                Set<String> chosen = new TreeSet<>();
                for (String answer : given) {
                    chosen.add(normalize(answer.replaceFirst("^[A-E]\\.\\s*", "")));
                }
                Set<String> correct = new TreeSet<>();
                for (String field : correctFields) {
                    if (!text(question, field).isEmpty())
                        correct.add(normalize(text(question, field)));
                }
                right = chosen.equals(correct);
                break;
            case "2":
            case "3":
                right = true;
                for (int i = 0; i < correctFields.length; i++) {
                    if (!text(question, correctFields[i]).isEmpty())
                        right &= normalize(text(question, correctFields[i])).equals(normalize(p.get(keys[i])));
                }
                break;
            default:
                // THE OLDER SCREEN SENDS THE CHOSEN OPTION'S POSITION, "1" TO "5"; ITS TEXT IS STORED
                String option = p.get("Option");
                if (!isEmpty(option) && option.trim().matches("[1-5]")) {
                    option = text(question, "option" + option.trim());
                    given.set(0, option);
                }
                right = normalize(option).equals(normalize(text(question, "correct_ans")));
                break;
        }
        String status = right ? "2" : "3";
        answers(user, p.get("testId")).put(p.get("qid"), new String[]{String.join(", ", given), status});
        JsonObject saved = success("Answer saved.");
        saved.addProperty("status", status);
        return saved;
    }

    private JsonObject result(Map<String, String> user, String testId) {
        Map<String, String[]> answers = answers(user, testId);
        int correct = 0;
        for (String[] answer : answers.values()) {
            if (answer[1].equals("2"))
                correct++;
        }
        JsonObject plan = null;
        for (Object[] test : userTests(user)) {
            if (test[1].equals(testId))
                plan = (JsonObject) test[0];
        }
        JsonObject result = new JsonObject();
        result.add("test", testJson(user, plan, testId));
        result.addProperty("correctCount", String.valueOf(correct));
        result.addProperty("IncorrectCount", String.valueOf(answers.size() - correct));
        result.addProperty("unreplied", String.valueOf(questionIds(testId).size() - answers.size()));
        result.addProperty("attempted", String.valueOf(answers.size()));
        result.addProperty("marksscored", String.valueOf(correct));
        return result;
    }

    private JsonObject questionStatus(Map<String, String> user, String testId) {
        JsonArray statuses = new JsonArray();
        Map<String, String[]> answers = answers(user, testId);
        for (String id : questionIds(testId)) {
            JsonObject question = question(id);
            List<String> correct = new ArrayList<>();
            for (String field : Arrays.asList("correct_ans", "correct_ans2", "correct_ans3", "correct_ans4")) {
                if (!text(question, field).isEmpty())
                    correct.add(text(question, field));
            }
            JsonObject status = new JsonObject();
            status.addProperty("questionId", id);
            status.addProperty("question", text(question, "question").isEmpty()
                    ? text(question, "paragraph") : text(question, "question"));
            for (int i = 1; i <= 4; i++) {
                status.addProperty("option" + i, text(question, "option" + i));
            }
            status.addProperty("correct", String.join(", ", correct));
            status.addProperty("given", answers.containsKey(id) ? answers.get(id)[0] : "");
            status.addProperty("explanation", text(question, "explanation"));
            status.addProperty("explanationimage", "-1");
            status.addProperty("question_image", "-1");
            statuses.add(status);
        }
        return object("allquestionstatus", statuses);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty())
            return params;
        for (String pair : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject success(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("success", message);
        return object;
    }

    private static JsonObject error(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", message);
        return object;
    }
}
