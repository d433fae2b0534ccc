/*
 * Tests ChapterFirstActivity against the stub server, with ShadowWXAPIFactory recording sends.
 * open starts a chapter by id and waits for its question count. counts folds the three counts and
 * the visible start, continue and again buttons into one string for short assertions. Most entries
 * start ChapterPracticePagerActivity for result with request code 113, and pagerOpened checks this
 * and returns the intent. The tests cover the objective-only filter, each advert link type,
 * resetting the chapter and reloading on result 114, and the continue, wrong-question, sequential,
 * collection and notes entries, including the toasts of an empty chapter.
 */
package com.valtabex.qq.examhandbook.ui.activities.practice;

import static com.valtabex.qq.examhandbook.ApiTestSupport.data;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.ShadowWXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.ApiServer;

/** Seed data: chapter 1 has 10 questions, 5 answered (2 wrong, 8 objective), 3 collected; chapter 2 has 3 new ones. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWXAPIFactory.class)
public class ChapterFirstActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiTestSupport.startServer();
        ShadowWXAPIFactory.sent.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ChapterFirstActivity open(int id) {
        ChapterFirstActivity a = Robolectric.buildActivity(ChapterFirstActivity.class,
                new Intent().putExtra("id", id).putExtra("name", "言语理解")).setup().get();
        idleUntil(() -> a.mTvAllQuestions.length() > 0);
        return a;
    }

    /** A tap a while after the last one (the modes ignore double taps); only what it starts is left to see. */
    private static void tap(View view) {
        // Advancing one second gets past the double-tap guard. Clearing the started activities
        // drops earlier intents, so the next read sees only this tap's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String counts(ChapterFirstActivity a) {
        return a.mTvAllQuestions.getText() + "/" + a.mTvDoneQuestions.getText() + "/" + a.tv_wrong_questions.getText()
                + (a.stv_start_practice.getVisibility() == View.VISIBLE ? " start" : "")
                + (a.stv_continue_practice.getVisibility() == View.VISIBLE ? " continue" : "")
                + (a.stv_again_practice.getVisibility() == View.VISIBLE ? " again" : "");
    }

    private static Intent pagerOpened(ChapterFirstActivity a) {
        // The pager may open only after a server reply, so the queue is polled with peek, which
        // doesn't consume, and then popped once.
        idleUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChapterPracticePagerActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(113, next.requestCode);
        return next.intent;
    }

    @Test
    public void recordShowsCountsAndTheObjectiveFilterReloadsThem() {
        ChapterFirstActivity a = open(1);
        assertEquals("言语理解", a.mTvTitle.getText().toString());
        assertEquals("李明", a.mTvName.getText().toString());
        // Chapter 1 seed: 10 questions, 5 done and 2 wrong. Some but not all are done, so continue
        // and again show and start doesn't.
        assertEquals("10/5/2 continue again", counts(a));
        tap(a.cb_only_look_kg);
        // The objective filter narrows the counts to the 8 objective questions, 4 of them done,
        // while the wrong count stays 2.
        idleUntil(() -> counts(a).equals("8/4/2 continue again"));
        // Chapter 2 has no answers yet, so only start shows.
        assertEquals("3/0/0 start", counts(open(2)));
    }

    /** Opens chapter 1 with the advert set to link so, and waits until the advert has come. */
    private ChapterFirstActivity openWithAdvert(int linkTo, String content) throws Exception {
        JsonObject advert = data(server).getAsJsonArray("adverts").get(0).getAsJsonObject();
        // Editing the first seeded advert before the activity opens makes its advert request
        // return these values.
        advert.addProperty("linkTo", linkTo);
        advert.addProperty("content", content);
        advert.addProperty("url", "pages/index");
        ChapterFirstActivity a = open(1);
        // The private advert field is polled through reflection until the response has been
        // stored, so the visibility check below doesn't run too early.
        Field entity = ChapterFirstActivity.class.getDeclaredField("mAdvertiseEntity");
        entity.setAccessible(true);
        idleUntil(() -> {
            try {
                return entity.get(a) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(View.VISIBLE, a.mCvAdvertise.getVisibility());
        return a;
    }

    /** Taps the advert of chapter 1 and gives what it started. */
    private IntentForResult tapAdvert(int linkTo, String content) throws Exception {
        ChapterFirstActivity a = openWithAdvert(linkTo, content);
        tap(a.mIvAdvertise);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void advertFollowsItsLink() throws Exception {
        IntentForResult rich = tapAdvert(1, "<p>先易后难，合理分配时间。</p>");
        assertTrue(rich.intent.getComponent().getClassName().endsWith("utils.CommonRichTextActivity"));
        assertEquals(100, rich.requestCode);
        // linkTo 1 opens CommonRichTextActivity with request code 100, type 3, the advert title
        // and the content as rich text. linkTo 4 opens it with type 2.
        assertEquals("3 行测答题技巧 <p>先易后难，合理分配时间。</p>", rich.intent.getIntExtra("type", 0) + " "
                + rich.intent.getStringExtra("title") + " " + rich.intent.getStringExtra("rich"));
        assertEquals(2, tapAdvert(4, "<p>资讯</p>").intent.getIntExtra("type", 0));

        // linkTo 6 starts no activity. It sends a mini-program launch that uses content as the
        // user name and url as the path.
        assertNull(tapAdvert(6, "gh_0123456789ab"));
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) ShadowWXAPIFactory.sent.get(0);
        assertEquals("gh_0123456789ab pages/index", req.userName + " " + req.path);

        // linkTo 7 and 8 parse the content as an id: goods 3 and notice 2.
        Intent goods = tapAdvert(7, "3").intent;
        assertTrue(goods.getComponent().getClassName().endsWith("shop.GoodsDetailActivity"));
        assertEquals(3, goods.getIntExtra("id", 0));
        Intent notice = tapAdvert(8, "2").intent;
        assertTrue(notice.getComponent().getClassName().endsWith("notice.NoticeDetailActivity"));
        assertEquals(2, notice.getIntExtra("noticeId", 0));
        // linkTo 9 neither starts nor sends anything, so the send count stays at one.
        assertNull(tapAdvert(9, "1"));
        assertEquals(1, ShadowWXAPIFactory.sent.size());
        ChapterFirstActivity closed = openWithAdvert(9, "1");
        tap(closed.findViewById(R.id.iv_delete_advertise));
        assertEquals(View.GONE, closed.mCvAdvertise.getVisibility());

        // With the first advert removed, chapter 1 gets no advert and the card ends up hidden.
        data(server).getAsJsonArray("adverts").remove(0);
        ChapterFirstActivity none = open(1);
        idleUntil(() -> none.mCvAdvertise.getVisibility() == View.GONE);
    }

    @Test
    public void againResetsTheChapterAndResult114ReloadsIt() {
        ChapterFirstActivity a = open(1);
        // Again opens the pager with sourceType 1. Result 114 then reloads the chapter as reset,
        // so the counts drop to zero and only start shows.
        tap(a.stv_again_practice);
        Intent pager = pagerOpened(a);
        assertEquals("言语理解 1 1", pager.getStringExtra("chapterName") + " " + pager.getIntExtra("examPaperId", 0)
                + " " + pager.getIntExtra("sourceType", 0));
        shadowOf(a).receiveResult(pager, 114, null);
        idleUntil(() -> counts(a).equals("10/0/0 start"));
        tap(a.stv_start_practice);
        assertEquals(1, pagerOpened(a).getIntExtra("sourceType", 0));
    }

    @Test
    public void continueWrongSequentialCollectionAndNotes() {
        ChapterFirstActivity a = open(1);
        tap(a.stv_continue_practice);
        Intent pager = pagerOpened(a);
        // Continue resumes at index 5, the same number as the seeded answered questions, and sets
        // continue to true.
        assertEquals(5, pager.getIntExtra("index", -1));
        assertTrue(pager.getBooleanExtra("continue", false));
        tap(a.findViewById(R.id.rl_chapter_wrongs));
        assertEquals(1, pagerOpened(a).getIntExtra("localOrLineWrong", 0));
        tap(a.findViewById(R.id.ll_sjlx));
        pager = pagerOpened(a);
        // Sequential practice opens at index 0 with sourceType 16.
        assertEquals("0 16", pager.getIntExtra("index", -1) + " " + pager.getIntExtra("sourceType", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Result 1001 reopens the pager in the mode last used, here sequential. The idle before it
        // gets past the double-tap guard.
        shadowOf(a).receiveResult(pager, 1001, null); // repeats the last mode
        assertEquals(16, pagerOpened(a).getIntExtra("sourceType", 0));
        tap(a.findViewById(R.id.ll_wdsc));
        pager = pagerOpened(a);
        // Collection passes the chapter id as a string objectId with sourceType 14. Notes open
        // MyNotesActivity with the same id as an int extra.
        assertEquals("1 14", pager.getStringExtra("objectId") + " " + pager.getIntExtra("sourceType", 0));
        tap(a.findViewById(R.id.ll_wdbj));
        Intent notes = shadowOf(a).getNextStartedActivity();
        assertTrue(notes.getComponent().getClassName().endsWith("mine.MyNotesActivity"));
        assertEquals(1, notes.getIntExtra("objectId", 0));

        ChapterFirstActivity fresh = open(2);
        // Chapter 2 has no wrong or collected questions. The wrong-questions entry toasts as soon
        // as it is tapped, the collection entry toasts after its request, and neither one opens
        // the pager.
        tap(fresh.findViewById(R.id.rl_chapter_wrongs));
        assertEquals("您本章暂无错题喔~", ShadowToast.getTextOfLatestToast());
        tap(fresh.findViewById(R.id.ll_wdsc));
        idleUntil(() -> "本章没有收藏的题目！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(fresh).getNextStartedActivityForResult());
    }
}
