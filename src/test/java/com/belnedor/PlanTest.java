/*
 * Covers the plan screen through its calendar, add and edit dialog, list and delete dialog, with
 * plans either stored directly or added by tapping calendar days. Days are given as offsets from
 * today and turned into the display name and the stamp that the store is keyed on, so the tests
 * hold on any date. The calendar's marks are read by reflection from its schemes field.
 */
package com.belnedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.PlanNote;
import com.belnedor.tool.IDManager;
import com.belnedor.tool.MyTime;
import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PlanTest extends UserSteps {

    @Before
    public void start() throws Exception {
        launch(false);
    }

    /**
     * Calendar.add rolls over month and year ends, so day(1) on a month's last day is the next
     * month's first.
     */
    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    private static String name(Calendar day) {
        // Calendar months count from zero, hence the added one; this is the same form the screen
        // uses as its title.
        return day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
    }

    private static String stamp(Calendar day) {
        // Derived from the display name through MyTime, the same day key that plansOn looks up.
        return MyTime.dayStrToTimeStamp(name(day));
    }

    private static PlanNote store(Calendar day, String title, String content, String group) {
        // Fresh id, creation stamp of now, delete and complete both 0; in the constructor, content
        // comes before title.
        PlanNote plan = new PlanNote(IDManager.getID(), MyTime.getCurrentTimeOfStamp(), stamp(day), content, title, group, 0, 0);
        EditActivity.sql.insertPlan(plan);
        return plan;
    }

    private ListView list() {
        return main.findViewById(R.id.plan_list);
    }

    private List<String> row(int position) {
        return texts(list().getChildAt(position));
    }

    /** Taps a day on the calendar as a user would: on the month page that shows it, or one beside it. */
    private void tap(Calendar day) {
        assertTrue("no page shows " + name(day), tap(main.findViewById(R.id.calendarView), day));
        idle();
    }

    /**
     * Walks the view tree depth first, looking for a month page whose virtual cell for that day
     * number describes exactly this date.
     */
    private static boolean tap(View view, Calendar day) {
        AccessibilityNodeProvider pages = view.getAccessibilityNodeProvider();
        int number = day.get(Calendar.DAY_OF_MONTH);
        AccessibilityNodeInfo cell = pages == null ? null : pages.createAccessibilityNodeInfo(number);
        // The day number alone could match a cell on a neighbouring month's page, so the content
        // description, formatted as dd MMMM yyyy, must match too.
        if (cell != null && DateFormat.format("dd MMMM yyyy", day).toString().equals(String.valueOf(cell.getContentDescription()))) {
            return pages.performAction(number, AccessibilityNodeInfo.ACTION_CLICK, null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), day)) return true;
            }
        }
        // Returns false when no page in this subtree shows the day, which makes the assertion in
        // tap(Calendar) fail.
        return false;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The marks that the calendar holds, as "year/month/day text". */
    private List<String> marks() throws Exception {
        List<String> marks = new ArrayList<>();
        for (Object mark : (List<?>) field(main.findViewById(R.id.calendarView), "schemes")) {
            // Each entry becomes year/month/day followed by its text, the same form mark() builds.
            marks.add(field(mark, "year") + "/" + field(mark, "month") + "/" + field(mark, "day") + " " + field(mark, "scheme"));
        }
        return marks;
    }

    private static String mark(Calendar day, String text) {
        // The first test expects 开 for a plan titled 开会 and, with an empty title, 买 for content
        // 买菜.
        return day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH) + " " + text;
    }

    private Dialog typePlan(String title, String content) {
        Dialog dialog = dialog();
        // A null title leaves the field as the dialog filled it in.
        if (title != null) type(dialog.findViewById(R.id.diagog_plan_title), title);
        type(dialog.findViewById(R.id.dialog_plan_content), content);
        return dialog;
    }

    private List<PlanNote> plansOn(Calendar day) {
        // Reads the store by the same day stamp, without going through the list.
        return EditActivity.sql.selectPlantByDay(stamp(day));
    }

    @Test
    public void calendarShowsTodayFollowsMonthsAndMarksPlans() throws Exception {
        store(day(1), "开会", "九点", "g1");
        store(day(2), "", "买菜", "g2");
        drawer(1);
        assertEquals(name(day(0)), EditActivity.tv_title.getText().toString());

        assertTrue(marks().containsAll(Arrays.asList(mark(day(1), "开"), mark(day(2), "买"))));
        CalendarView calendar = main.findViewById(R.id.calendarView);

        Calendar nextMonth = day(0);
        nextMonth.set(Calendar.DAY_OF_MONTH, 1);
        nextMonth.add(Calendar.MONTH, 1);
        // Tapping the first day of next month moves the calendar forward and opens the add dialog,
        // which is dismissed unused.
        tap(nextMonth);
        dialog().dismiss();
        // The title keeps today's day number, joined with the new month and year.
        assertEquals(nextMonth.get(Calendar.YEAR) + "年" + (nextMonth.get(Calendar.MONTH) + 1) + "月" + day(0).get(Calendar.DAY_OF_MONTH) + "日",
                EditActivity.tv_title.getText().toString());
        click(EditActivity.tv_title);
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(calendar.getDate());
        assertEquals(nextMonth.get(Calendar.YEAR), shown.get(Calendar.YEAR));
    }

    @Test
    public void tappedDayStagesPlansAndSavesThemAll() {
        drawer(1);
        tap(day(1));
        Dialog dialog = typePlan("周末", "爬山");
        assertEquals(name(day(1)), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(Arrays.asList("取消", "保存", "下一个"), Arrays.asList(
                ((TextView) dialog.findViewById(R.id.dialog_plan_btn_no)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.dialog_plan_btn_yes)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.dialog_plan_btn_next)).getText().toString()));
        // Next stages the typed plan, clears the content and keeps the title for the following
        // one.
        click(dialog.findViewById(R.id.dialog_plan_btn_next));
        assertEquals("", ((TextView) dialog.findViewById(R.id.dialog_plan_content)).getText().toString());
        assertEquals("周末", ((TextView) dialog.findViewById(R.id.diagog_plan_title)).getText().toString());
        typePlan(null, "野餐");
        click(dialog.findViewById(R.id.dialog_plan_btn_yes));
        assertEquals("已保存~", toast());

        List<PlanNote> saved = plansOn(day(1));
        assertEquals(2, saved.size());
        // Plans saved from one dialog share a group.
        assertEquals(saved.get(0).getGroup(), saved.get(1).getGroup());
        assertEquals("周末", saved.get(1).getTitle());
        assertEquals(2, list().getCount());
        // Row 0 shows the date, title and content of the first staged plan.
        assertEquals(Arrays.asList(MyTime.toDateString(stamp(day(1))), "周末", "爬山"), row(0));
    }

    @Test
    public void dayWithPlansReusesTheirTitleAndGroup() {
        store(day(1), "复习", "数学", "g1");
        drawer(1);
        tap(day(1));
        Dialog dialog = typePlan(null, "英语");
        // The title is filled in from the day's existing plan, and the new plan joins that plan's
        // group.
        assertEquals("复习", ((TextView) dialog.findViewById(R.id.diagog_plan_title)).getText().toString());
        click(dialog.findViewById(R.id.dialog_plan_btn_yes));
        for (PlanNote plan : plansOn(day(1))) {
            assertEquals("复习", plan.getTitle());
            assertEquals("g1", plan.getGroup());
        }
        assertEquals(2, plansOn(day(1)).size());
    }

    @Test
    public void nothingStagedSavesNothing() {
        drawer(1);
        tap(day(1));
        Dialog dialog = typePlan("只有标题", "");
        click(dialog.findViewById(R.id.dialog_plan_btn_yes));
        // A title without content stages nothing, so saving reports empty content and stores no
        // plan.
        assertEquals("内容为空，取消保存！", toast());
        assertTrue(EditActivity.sql.selectPlantByAll().isEmpty());
    }

    @Test
    public void pastDayAsksBeforeAdding() {
        drawer(1);
        // An earlier day asks for confirmation before the add dialog appears; answering continue
        // opens it.
        tap(day(-1));
        assertEquals("您选择的日期比今天还早噢~\n您要继续操作码？", message());
        answer("继续");
        click(typePlan("", "补记").findViewById(R.id.dialog_plan_btn_yes));
        assertEquals(1, plansOn(day(-1)).size());
    }

    @Test
    public void listShowsOngoingPlansInDayOrder() {
        PlanNote past = store(day(-1), "昨天", "过期", "g0");
        store(day(3), "后面", "第三天", "g3");
        store(day(0), "", "今天做", "g1");
        drawer(1);
        // The past plan is left out, so the list holds today's plan and the one three days ahead,
        // in day order.
        assertEquals(2, list().getCount());
        assertEquals(Arrays.asList("今天", "无标题", "今天做"), row(0));
        // Today's row shows a today label in red, and its empty title shows the untitled label.
        assertEquals(Color.RED, ((TextView) list().getChildAt(0).findViewById(R.id.adapter_plant_date)).getCurrentTextColor());
        assertEquals(Arrays.asList(MyTime.toDateString(stamp(day(3))), "后面", "第三天"), row(1));
        // Past plans remain stored and are returned by selectPlantByBefort.
        assertEquals(past.getId(), EditActivity.sql.selectPlantByBefort().get(0).getId());
    }

    @Test
    public void tappedPlanIsEdited() {
        store(day(1), "旧", "旧内容", "g1");
        drawer(1);
        tapItem(list(), 0);
        Dialog dialog = dialog();
        assertEquals("旧内容", ((TextView) dialog.findViewById(R.id.dialog_plan_content)).getText().toString());
        assertEquals("修改", ((TextView) dialog.findViewById(R.id.dialog_plan_btn_yes)).getText().toString());
        // In edit mode the save button is relabelled and next is hidden, so only one plan is
        // changed.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_plan_btn_next).getVisibility());
        typePlan("新", "新内容");
        click(dialog.findViewById(R.id.dialog_plan_btn_yes));
        assertEquals(Arrays.asList("新", "新内容"), row(0).subList(1, 3));
        assertEquals("新内容", plansOn(day(1)).get(0).getContent());
    }

    @Test
    public void calendarHoldsOneCurrentMarkPerPlan() throws Exception {
        drawer(1);
        tap(day(1));
        click(typePlan("旧", "一").findViewById(R.id.dialog_plan_btn_yes));
        tap(day(2));
        click(typePlan("", "二").findViewById(R.id.dialog_plan_btn_yes));
        tapItem(list(), 0);
        click(typePlan("新", "一").findViewById(R.id.dialog_plan_btn_yes));
        // Editing the first plan's title replaces its mark instead of adding one, leaving one mark
        // per plan in day order.
        assertEquals(Arrays.asList(mark(day(1), "新"), mark(day(2), "二")), marks());
    }

    @Test
    public void emptyContentChangesNothing() {
        store(day(1), "旧", "旧内容", "g1");
        drawer(1);
        tapItem(list(), 0);
        click(typePlan("新", "").findViewById(R.id.dialog_plan_btn_yes));
        // Emptied content is refused, and the toast points to the long press for deleting.
        assertEquals("内容为空，取消修改！若需要删除请长按呼出删除选项。", toast());
        assertEquals("旧", plansOn(day(1)).get(0).getTitle());
    }

    @Test
    public void longPressDeletesThePlan() {
        store(day(1), "一", "留下", "g1");
        store(day(2), "二", "删掉", "g2");
        drawer(1);
        // Long-pressing the second row opens the delete dialog for that plan only.
        assertTrue(list().getChildAt(1).performLongClick());
        idle();
        click(dialog().findViewById(R.id.btn_delete));
        assertEquals("删除成功~", toast());
        assertTrue(plansOn(day(2)).isEmpty());
        assertEquals(1, list().getCount());
        assertEquals("留下", row(0).get(2));
    }
}
