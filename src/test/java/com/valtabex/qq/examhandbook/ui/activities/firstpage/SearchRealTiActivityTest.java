/*
 * Drives SearchRealTiActivity against the API server. It covers the start screen's subject tabs,
 * hot words, recommended organisations and advert, then term searches, tab filtering, clearing and
 * cancelling. It also covers paging with load-more and how rows open a paper. setUp waits until
 * the first list, the tabs and the keyword panels are all bound, so each test starts from a
 * settled screen. Statics changed by a test are reset in tearDown.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import static com.valtabex.qq.examhandbook.ApiTestSupport.dragUp;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.examhandbook.ui.activities.organization.OrganizationDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchRealTiActivityTest {
    private ApiServer server;
    private SearchRealTiActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
        activity = Robolectric.buildActivity(SearchRealTiActivity.class).setup().get();
        // the first (empty-term) list is in, the tabs are bound (the first sets the subject filter)
        // and the keyword panel is filled
        idleUntil(() -> rv(R.id.rv_have_search_real).getAdapter().getItemCount() == 10
                && rv(R.id.rv_search_result_classify).getChildCount() == 4
                && rv(R.id.rv_recommend_jg).getChildCount() == 4 && rv(R.id.rv_history).getChildCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
        // The chained assignment sets both region names to "", undoing the change made by
        // hotWordSearchesAndLoadMoreAppendsUntilTheLastPage.
        ConstantInfo.welcomeProvinceMain = ConstantInfo.welcomeCity = "";
    }

    @Test
    public void startShowsTabsWordsOrganisationsAndAdvert() {
        assertEquals("[行测, 申论, 公基, 面试]", texts(R.id.rv_search_result_classify, R.id.tv_title).toString());
        // Only the first tab's indicator is visible; the others stay INVISIBLE, which keeps their
        // space in the layout.
        assertEquals(View.VISIBLE, rv(R.id.rv_search_result_classify).getChildAt(0).findViewById(R.id.stv_indicator).getVisibility());
        assertEquals(View.INVISIBLE, rv(R.id.rv_search_result_classify).getChildAt(1).findViewById(R.id.stv_indicator).getVisibility());
        assertEquals("国考", texts(R.id.rv_history, R.id.stv_history).get(0));
        assertEquals(4, texts(R.id.rv_you_like, R.id.tv_advertise_text).size());
        for (int id : new int[]{R.id.tv_current_search, R.id.tv_like, R.id.cv_advertise, R.id.nsv_search_main}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_result).getVisibility());
        View screen = activity.getWindow().getDecorView();
        assertEquals("热门搜索 猜你喜欢", text(screen, R.id.tv_current_search) + " " + text(screen, R.id.tv_like));

        // The second recommended organisation's row opens the detail screen with id 2.
        rv(R.id.rv_recommend_jg).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrganizationDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("id", 0));

        // the advert card needs an advert with an image
        activity.getSearchParamDataSuccess(new Gson().fromJson("{\"organMessageVos\":[],\"advertise\":{}}", SearchCurrentPageEntity.class));
        // An empty advert object carries no image, so the card is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.cv_advertise).getVisibility());
    }

    @Test
    public void theFirstListIsOfTheHighlightedSubject() throws Exception {
        // Changes the server's user data before building a second activity. Subject 2 comes first,
        // so it becomes the highlighted tab and the list holds only its two papers.
        ApiTestSupport.data(server).getAsJsonObject("user").add("subjectIds", new Gson().toJsonTree(new int[]{2, 1}));
        SearchRealTiActivity second = Robolectric.buildActivity(SearchRealTiActivity.class).setup().get();
        RecyclerView tabs = second.findViewById(R.id.rv_search_result_classify), list = second.findViewById(R.id.rv_have_search_real);
        idleUntil(() -> tabs.getChildCount() == 2 && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount()); // the two 申论 papers, not every subject's first page
    }

    @Test
    public void searchTabsClearAndCancel() {
        // An empty term shows a toast and never opens the result panel.
        enter("");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_result).getVisibility());

        enter("2023");
        // The term "2023" matches 6 papers, and the main scroll panel gives way to the results.
        idleUntil(() -> rv(R.id.rv_have_search_real).getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, activity.findViewById(R.id.nsv_search_main).getVisibility());
        assertTrue(texts(R.id.rv_have_search_real, R.id.tv_ti_title).get(2).endsWith("2023年北京市公务员考试《行测》真题"));

        rv(R.id.rv_search_result_classify).getChildAt(1).performClick(); // 申论
        // Tapping the second tab narrows the same term to that subject's 2 papers.
        idleUntil(() -> rv(R.id.rv_have_search_real).getAdapter().getItemCount() == 2);
        assertEquals("2023年北京市公务员考试《申论》真题", texts(R.id.rv_have_search_real, R.id.tv_ti_title).get(1));

        // Clearing brings back the main panel and hides both the result panel and the clear
        // button.
        click(R.id.iv_close);
        idleUntil(() -> activity.findViewById(R.id.nsv_search_main).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_close).getVisibility());

        click(R.id.tv_cancel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotWordSearchesAndLoadMoreAppendsUntilTheLastPage() {
        // a region name set apart from the region codes: paging must keep the first page's region
        ConstantInfo.welcomeProvinceMain = ConstantInfo.welcomeCity = "北京市";
        // Tapping a hot word copies it into the box and searches with it.
        rv(R.id.rv_history).getChildAt(1).performClick(); // 行测
        assertEquals("行测", ((EditText) activity.findViewById(R.id.edt_search_content)).getText().toString());
        RecyclerView list = rv(R.id.rv_have_search_real);
        idleUntil(() -> activity.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE && list.getChildCount() > 0);

        // The first page holds 10 rows and the next page adds 1, making 11. The next drag finds no
        // further page and shows the no-more-data toast.
        dragUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        dragUp(list);
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowShowsPaperAndOpensItOnlyWhenItsButtonReadsStudyNow() {
        // the soft keyboard's search key (an action without a key event) searches too
        EditText box = activity.findViewById(R.id.edt_search_content);
        box.setText("2023");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = rv(R.id.rv_have_search_real);
        // Waits for at least two laid-out rows, because both getChildAt calls below need them.
        idleUntil(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 1);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.stv_year_flag).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.stv_year_flag).getVisibility());
        // The title starts with five full-width spaces on the row that shows the year flag. The
        // second row has no flag.
        assertEquals("　　　　　2023年国家公务员录用考试《行测》真题（地市级）", text(first, R.id.tv_ti_title));
        assertEquals("等15820人学习", text(first, R.id.tv_study_people));
        assertEquals("共130题", text(first, R.id.tv_question_num));

        // the layout's button text is not 立即学习: the purchase check sends to the VIP upgrade
        first.performClick();
        // 190 is the request code the VIP upgrade screen is started with for a result.
        assertEquals(190, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // Moves the main looper clock on by one second and runs whatever falls due before the
        // second row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) second.findViewById(R.id.stv_right_answer)).setText("立即学习");
        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamPaperDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The second paper's id, 2, travels under the "examId" extra.
        assertEquals(2, intent.getIntExtra("examId", 0));
    }

    /**
     * Sends only an Enter key-down. The main looper is then idled so the search request has
     * started before the caller waits on its result.
     */
    private void enter(String term) {
        EditText box = activity.findViewById(R.id.edt_search_content);
        if (!term.contentEquals(box.getText())) {
            box.setText(term); // setting even the same text refreshes, whose late answer would mix in
        }
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The return type is inferred from the caller, so a wrong id used here fails with a
     * ClassCastException.
     */
    private RecyclerView rv(int id) {
        return activity.findViewById(id);
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, not every adapter item. Callers
     * therefore index within the laid-out rows.
     */
    private List<String> texts(int rvId, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv(rvId).getChildCount(); i++) {
            out.add(text(rv(rvId).getChildAt(i), id));
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
