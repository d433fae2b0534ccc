/*
 * Robolectric tests for the profile tab of MainActivity, run against a stub API server that each
 * test starts fresh. Every test calls start(), which builds the activity, takes the second
 * fragment from its manager and waits until the server's profile has filled in the name. The tests
 * then check what the profile shows, which screen each entry opens, the clipboard and the camera
 * permission flow. Some tests change static ConstantInfo flags, so tearDown resets them; otherwise
 * a value left by one test would carry into the next.
 */
package com.valtabex.qq.examhandbook.ui.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.valtabex.qq.examhandbook.ApiTestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valtabex.qq.examhandbook.ApiTestSupport;
import com.valtabex.qq.examhandbook.R;
import com.valtabex.qq.examhandbook.constants.ConstantInfo;
import com.valtabex.qq.examhandbook.service.model.PersonalInfoEntity;
import com.valtabex.qq.examhandbook.ui.activities.MainActivity;
import com.valtabex.qq.examhandbook.ui.activities.firstpage.*;
import com.valtabex.qq.examhandbook.ui.activities.mine.*;
import com.valtabex.qq.examhandbook.ui.activities.organization.*;
import com.valtabex.qq.examhandbook.ui.activities.shop.MallOrderListActivity;
import com.valtabex.qq.examhandbook.ui.activities.simulate.SuccessListActivity;
import com.valtabex.qq.examhandbook.ui.activities.special.MySpecialListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server; tearDown stops it, so no server state is shared between
        // tests.
        server = ApiTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // These values are static. updateAndContactEntriesFollowTheFlags clears the first two, and
        // a VIP profile sets isVip (see badgeVipBlockAndEntriesFollowTheProfile).
        ConstantInfo.isProvideReal = true;
        ConstantInfo.isServiceOpen = true;
        ConstantInfo.isVip = false;
    }

    private void start() {
        // setup() takes the activity through create, start and resume, so the fragments are
        // attached when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Index 1 relies on the order in which MainActivity adds its fragments; a different order
        // would fail this cast with ClassCastException.
        mine = (MineFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // The profile arrives asynchronously from the server, so the checks must wait until the
        // name field is no longer empty.
        idleUntil(() -> mine.mTvName.length() > 0);
    }

    private void tap(int id) {
        mine.getView().findViewById(id).performClick();
        // Moves the main-looper clock forward by one second, so any work the click posts within
        // that time has run before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent next() {
        // Each call removes the intent it returns, so calling next() also throws away a pending
        // start before the next check.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertBadge(String text, int drawable) {
        assertEquals(text, mine.mTvId.getText().toString());
        // Compares the drawable resource the badge background was inflated from, not only the
        // badge text.
        assertEquals(drawable, shadowOf(mine.mTvId.getBackground()).getCreatedFromResId());
    }

    @Test
    public void profileLoadsOnEachResume() {
        start();
        assertEquals("李明", mine.mTvName.getText().toString());
        assertEquals("10086", mine.mTvNumberId.getText().toString());
        assertBadge("普通用户", R.drawable.shape_ptyh_jb);
        assertEquals(VISIBLE, mine.rl_no_open_vip.getVisibility());
        assertEquals(GONE, mine.rl_have_open_vip.getVisibility());
        assertEquals(10086, ConstantInfo.userId);
        // The default is true, so the check passes only if a stored false is found, not when the
        // key is missing.
        assertFalse(activity.getSharedPreferences("share_data", Context.MODE_PRIVATE).getBoolean("VIP", true));
        assertTrue(ConstantInfo.mainHcJson.contains("\"手机\":\"13800138000\""));
        // the seeded user is a merchant: the merchant entry, no bind/collect/advert card
        assertEquals(VISIBLE, mine.tv_business_manager.getVisibility());
        assertEquals(GONE, mine.tv_bind_jg.getVisibility());
        assertEquals(GONE, mine.tv_jg_collect.getVisibility());
        assertEquals(GONE, mine.cv_advertise.getVisibility());

        // The name is cleared so that the wait below passes only if resuming loads the profile
        // again.
        mine.mTvName.setText("");
        controller.pause().resume();
        idleUntil(() -> mine.mTvName.length() > 0);
    }

    @Test
    public void badgeVipBlockAndEntriesFollowTheProfile() {
        start();
        // Gson's fromJson accepts the single quotes and unquoted names used here; fields left out
        // keep their defaults. Calling the method directly skips the server.
        mine.getMyInfoSuccess(info("{agent:true,vip:true,vipEndTime:'2025-06-30',identity:'普通用户'}"));
        assertBadge("合伙人", R.drawable.shape_hhr_jb);
        assertEquals(VISIBLE, mine.rl_have_open_vip.getVisibility());
        // The end date is shown followed by the expiry suffix.
        assertEquals("2025-06-30到期", mine.mTvEndTime.getText().toString());
        assertTrue(ConstantInfo.isVip);
        assertEquals(GONE, mine.tv_business_manager.getVisibility());
        assertEquals(VISIBLE, mine.tv_bind_jg.getVisibility());
        assertEquals(GONE, mine.cv_advertise.getVisibility());

        // With agent missing but vip true, the badge drops from partner to VIP, and an empty
        // bottomAdvert1 makes the advert card appear.
        mine.getMyInfoSuccess(info("{vip:true,identity:'普通用户',bottomAdvert1:''}"));
        assertBadge("VIP用户", R.drawable.shape_vip_jb_one);
        assertEquals(VISIBLE, mine.cv_advertise.getVisibility());
    }

    private static PersonalInfoEntity info(String json) {
        return new Gson().fromJson(json, PersonalInfoEntity.class);
    }

    @Test
    public void idIsCopiedAndEntriesOpenTheirScreens() {
        start();
        tap(R.id.tv_number_id);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10086", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Each row pairs a clickable view id with the activity it is expected to start.
        Object[][] entries = {{R.id.rl_click_person, PersonalInfoActivity.class}, {R.id.rl_provide_real, UpdateQuestionActivity.class},
                {R.id.tv_exchange_center, ExchangeCenterActivity.class}, {R.id.tv_jg_collect, OrganizationCollectActivity.class},
                {R.id.iv_ewm, MySpreadCodeActivity.class}, {R.id.tv_share_app, MySpreadCodeActivity.class},
                {R.id.tv_my_rank, PaperRankActivity.class}, {R.id.tv_my_special, MySpecialListActivity.class},
                {R.id.tv_my_course, MyCourseActivity.class}, {R.id.tv_my_order, MallOrderListActivity.class},
                {R.id.tv_business_manager, BusinessManagerActivity.class}, {R.id.tv_my_coupon, MyCouponActivity.class},
                {R.id.tv_help_center, HelpCenterActivity.class}, {R.id.tv_system_set, SystemSetActivity.class},
                {R.id.tv_feedback, FeedbackActivity.class}, {R.id.tv_contract_us, CustomerServiceActivity.class},
                {R.id.tv_my_experience, SuccessListActivity.class}, {R.id.tv_bind_jg, OrganizationDetailActivity.class}};
        // After the loop this holds the intent from the last row, tv_bind_jg, which is then
        // checked for its id extra.
        Intent opened = null;
        for (Object[] entry : entries) {
            tap((int) entry[0]);
            opened = next();
            assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
            // Only the customer-service entry sets isMain to true; every other start must read as
            // false.
            assertEquals(entry[1] == CustomerServiceActivity.class, opened.getBooleanExtra("isMain", false));
            // Only the success-list entry carries type 1; the others must read as 0.
            assertEquals(entry[1] == SuccessListActivity.class ? 1 : 0, opened.getIntExtra("type", 0));
        }
        assertEquals(1, opened.getIntExtra("id", 0)); // the seeded merchant's organisation
        // Both VIP buttons start UpgradeVipActivity for a result, so they are checked through the
        // for-result list.
        for (int vip : new int[]{R.id.tv_open_vip, R.id.tv_continue_vip}) {
            tap(vip);
            assertEquals(UpgradeVipActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
            // Throws away the pending start so the assertNull at the end sees only what the bind
            // tap opened.
            next();
        }
        // With organId 0 the user has no organisation, so the bind entry shows a toast and starts
        // nothing.
        mine.getMyInfoSuccess(info("{organId:0}"));
        tap(R.id.tv_bind_jg);
        assertEquals("您还未绑定机构", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void scanExplainsThenAsksForTheCamera() {
        start();
        // Robolectric grants no permission by default, so this first tap is refused. The test
        // expects the explanation dialog to be closed again, a toast asking for permission, and no
        // activity started.
        tap(R.id.iv_scan);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_permission);
        assertEquals("相机权限使用说明", title.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请授权,否则无法使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // Once the camera permission is held, the same tap goes straight on to the scanner,
        // started for a result.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(R.id.iv_scan);
        assertEquals(ScanActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void updateAndContactEntriesFollowTheFlags() {
        // The flags are set before start() so that the fragment's first render already uses them.
        ConstantInfo.isProvideReal = false;
        ConstantInfo.isServiceOpen = false;
        start();
        assertEquals(GONE, mine.rl_provide_real.getVisibility());
        assertEquals(GONE, mine.tv_contract_us.getVisibility());
        assertEquals(GONE, mine.v_kf.getVisibility());

        ConstantInfo.isProvideReal = true;
        // Tapping the tab again must re-read isProvideReal. isServiceOpen is still false, so the
        // contact entry is not checked again.
        activity.findViewById(R.id.btn_mine).performClick();
        // Runs the tasks the tab click posted before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VISIBLE, mine.rl_provide_real.getVisibility());
    }
}
