/*
 * Checks app rules under Robolectric without a server: label stripping and URL building in Utils,
 * email and PayPal course rules, and Gson-parsed models. Subscription data is merged across
 * categories and searched by plan, and completed tests are counted from attempted questions.
 */
package com.cyriro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyriro.fragment.AccountFragment;
import com.cyriro.fragment.DashBoardListFragment;
import com.cyriro.models.ExamData;
import com.cyriro.models.SubscribedData;
import com.cyriro.models.Test;
import com.cyriro.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @org.junit.Test
    public void filterStringDropsTheOptionLabel() {
        // The label and the spaces around the rest are dropped. Text without the label comes back
        // unchanged.
        assertEquals("Axillary nerve", Utils.filterString("B.", "B. Axillary nerve "));
        assertEquals("Vitamin A", Utils.filterString("E.", "E.  Vitamin A"));
        assertEquals("True", Utils.filterString("A.", "True"));
    }

    @org.junit.Test
    public void getUrlEncodesEveryPair() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("email", "a+b@example.com");
        params.put("Option", "60-100 per minute");
        params.put("Option2", null);
        // "+" becomes %2B, "@" becomes %40 and spaces become "+". A null value gives an empty
        // value, and LinkedHashMap keeps the pairs in insertion order.
        assertEquals("https://x.example/api/medapplogin?email=a%2Bb%40example.com&Option=60-100+per+minute&Option2=",
                Utils.createGetWithParams("https://x.example/api/medapplogin", params));
    }

    @org.junit.Test
    public void emailAndPayPalCourseRules() {
        assertTrue(Utils.isValidEmail("asha@example.com"));
        assertFalse(Utils.isValidEmail("asha@"));
        assertTrue(Utils.isPayPalPaymentRequired("plab"));
        assertTrue(Utils.isPayPalPaymentRequired("neetmrcp"));
        assertFalse(Utils.isPayPalPaymentRequired("neetpg"));
        assertFalse(Utils.isPayPalPaymentRequired(null));
    }

    private static SubscribedData subscribed(String json) {
        return new Gson().fromJson(json, SubscribedData.class);
    }

    @org.junit.Test
    public void subscribedTestsMergeInCategoryOrderWithoutRepeats() {
        // The JSON lists categories out of order, yet the ids come back as neetPg, grandT,
        // fmegTest, then Arabtest; the empty mrcs list adds nothing.
        SubscribedData data = subscribed("{\"Arabtest\":[{\"id\":5,\"plan_id\":\"9\"}],\"grandT\":[{\"id\":2,\"plan_id\":\"7\"}],"
                + "\"fmegTest\":[{\"id\":4,\"plan_id\":\"41\"}],\"neetPg\":[{\"id\":1,\"plan_id\":\"11\"}],\"mrcs\":[]}");
        // Called twice on purpose: the second result must still hold each id once.
        data.getAllExamDataAvailable();
        List<Integer> ids = data.getAllExamDataAvailable().stream().map(ExamData::getId).collect(Collectors.toList());
        assertEquals(List.of(1, 2, 4, 5), ids);
    }

    @org.junit.Test
    public void alreadyBoughtComparesThePlanOfEachTest() {
        SubscribedData data = subscribed("{\"neetPg\":[{\"id\":101,\"plan_id\":\"11\"}],\"Plabtest\":[{\"id\":102,\"plan_id\":\"51\"}]}");
        DashBoardListFragment home = new DashBoardListFragment();
        // "51" is a test's plan_id, so it counts as bought. "101" is only a test id, and data with
        // no categories buys nothing.
        assertTrue(home.isSubscriptionAlreadyBought("51", data));
        assertFalse(home.isSubscriptionAlreadyBought("101", data));
        assertFalse(home.isSubscriptionAlreadyBought("11", subscribed("{}")));
    }

    @org.junit.Test
    public void completedTestsAreTheFullyAttemptedOnes() {
        List<Test> tests = new Gson().fromJson("[{\"id\":1,\"total_questions\":4,\"total_questions_attempted\":4},"
                + "{\"id\":2,\"total_questions\":4,\"total_questions_attempted\":3},{\"id\":3,\"total_questions\":200,\"total_questions_attempted\":200}]",
                new TypeToken<List<Test>>() { }.getType());
        // Tests 1 and 3 have every question attempted; test 2 has 3 of 4, giving "2" as a string.
        assertEquals("2", AccountFragment.getCompletedTests(tests));
    }
}
