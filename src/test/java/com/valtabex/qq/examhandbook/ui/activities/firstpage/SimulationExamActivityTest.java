/*
 * Opens SimulationExamActivity with Beijing region codes and names set in ConstantInfo. It checks
 * the header, the region labels, the first page of papers and how a row opens either the paper or
 * the VIP upgrade. It then drags up to load the last page and clicks the search, upload, advert
 * and back buttons. tearDown resets all four region statics to "" so later tests start without a
 * region.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import static com.valtabex.qq.examhandbook.ApiTestSupport.dragUp;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.utils.CommonRichTextActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SimulationExamActivityTest {
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
        ConstantInfo.codeProvinceMain = ConstantInfo.codeCityMain = "";
        ConstantInfo.welcomeProvinceMain = ConstantInfo.welcomeCity = "";
    }

    @Test
    public void showsTheRegionsPapersPagedAndItsButtonsOpenTheirScreens() throws Exception {
        server = ApiTestSupport.startServer();
        // The codes are set before the activity is built because its first request reads them. The
        // names are only the labels shown in the header.
        ConstantInfo.codeProvinceMain = "110000";
        ConstantInfo.codeCityMain = "110100";
        ConstantInfo.welcomeProvinceMain = "北京市";
        ConstantInfo.welcomeCity = "朝阳区";
        SimulationExamActivity activity = Robolectric.buildActivity(SimulationExamActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_exam_paper);
        idleUntil(() -> list.getChildCount() > 0 && activity.findViewById(R.id.ifv_advertise).getVisibility() == View.VISIBLE);
        assertEquals("模拟考试", text(activity, R.id.tv_title));
        assertEquals("北京市", text(activity, R.id.stv_province));
        assertEquals("朝阳区", text(activity, R.id.stv_city));
        // 14 papers: the national ones and Beijing's, not Tianjin's or Hebei's
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("等15820人学习", ((TextView) list.getChildAt(0).findViewById(R.id.tv_study_people)).getText().toString());
        // a row opens the paper only when its button reads 立即学习, else the VIP upgrade
        list.getChildAt(0).performClick();
        assertEquals(190, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // Moves the clock on one second before the second click, the same step the search screen's
        // test takes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) list.getChildAt(1).findViewById(R.id.stv_right_answer)).setText("立即学习");
        list.getChildAt(1).performClick();
        Intent paper = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamPaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(2, paper.getIntExtra("examId", 0));

        // The first drag loads the remaining 4 papers (10 + 4 = 14). The second drag finds no
        // further page and shows the toast.
        dragUp(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 14);
        dragUp(list);
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());

        // Each button starts one screen; the advert carries its title under the "title" extra.
        assertEquals(SearchRealTiActivity.class.getName(), open(activity, R.id.tv_search).getComponent().getClassName());
        assertEquals(UpdateQuestionActivity.class.getName(), open(activity, R.id.tv_upload_ti).getComponent().getClassName());
        Intent advert = open(activity, R.id.ifv_advertise);
        assertEquals(CommonRichTextActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("2024国考行测冲刺班", advert.getStringExtra("title"));
        open(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks, idles the main looper so the click's work completes, then takes the next started
     * intent. The result is null when nothing was started.
     */
    private static Intent open(SimulationExamActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(SimulationExamActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
