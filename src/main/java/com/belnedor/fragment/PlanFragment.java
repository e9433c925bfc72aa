/*
 * Shows a calendar of ongoing plans and a list of them sorted by day, and drives dialogs that add,
 * edit and delete plans through the SQL instance shared via EditActivity.sql. init wires the
 * calendar and the activity's title TextView, loads plans into the adapter through getData, and
 * then marks their days on the calendar with setScheme. Tapping a date stores it in selectDate and
 * opens addPlan, after a warning when the date lies before now. Tapping a row opens updatePlan,
 * and a long press opens delete. onResume reloads data, the adapter and the calendar marks, and
 * the dialogs call it after they save; the fields content, title and firstTitle are shared by
 * their button handlers.
 */
package com.belnedor.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.belnedor.adapter.PlanListAdapter;
import com.belnedor.sql.SQL;
import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.PlanNote;
import com.belnedor.tool.IDManager;
import com.belnedor.tool.MyTime;

import java.util.ArrayList;

public class PlanFragment extends Fragment {
    private View view;
    private SQL sql;
    private TextView tv_title;
    /**
     * This is static so that the static getDate can read it, and it holds the calendar of the most
     * recently created view.
     */
    public static CalendarView calendarView;//日历展示控件
    /**
     * This tracks the year of the page the calendar shows, kept in step by onMonthChange, so
     * tapping the title opens the year picker at that year.
     */
    private int myear = 0; //年份标志
    /**
     * This is set on each date tap as year年month月day日, the text that MyTime.dayStrToTimeStamp and
     * dayStrToTimeStampForInt read.
     */
    private String selectDate=""; //选择的日期
    private String content = ""; //内容
    private String title = ""; //标题
    private String firstTitle = ""; //第一次传入的标题
    private ArrayList<Calendar> schemeList = null;//标记集合
    /**
     * Ongoing plans sorted by day; row clicks, findGroup and findTitle all index this list, so it
     * is replaced together with the adapter contents.
     */
    private ArrayList<PlanNote> data = null; //当前的计划列表
    private ListView lv_list; //计划列表
    private PlanListAdapter adapter; //adapter

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.frgment_plan,container,false);
        init();
        return view;
    }

    //初始化
    private void init(){
        calendarView = view.findViewById(R.id.calendarView);
        sql = EditActivity.sql;
        myear = calendarView.getCurYear();

        // The title view belongs to EditActivity and is reached through its static field, so this
        // fragment writes the date into the activity's header.
        tv_title = EditActivity.tv_title;
        tv_title.setText(getDate());
        //日历年份展开
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showYearSelectLayout(myear); //展开年份
            }
        });
        //日历切换
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The year and month come from the new page, but the day is always today's, taken
                // from getCurDay.
                tv_title.setText(year+"年"+month+"月"+calendarView.getCurDay()+"日");
                myear = year;
            }
        });

        //添加计划
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                // isClick is false when the selection changes without a tap, so no dialog opens
                // then.
                if(isClick){
                    selectDate = calendar.getYear()+"年"+calendar.getMonth()+"月"+calendar.getDay()+"日";
                    //判断时间
                    if(isBefortDay()){
                        //是

                        befortDayDialog();
                    }else{
                        //否
                        //新建添加计划对话框
                        addPlan();
                    }
                }
            }
        });

        //设置列表
        lv_list = view.findViewById(R.id.plan_list);
        adapter = new PlanListAdapter(getContext());
        data = getData();
        adapter.replaceAll(data);
        lv_list.setAdapter(adapter);

        //列表的点击事件
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The edit works on the PlanNote object held in data, and updatePlan writes that
                // object back.
                updatePlan(data.get(position)); //修改计划
            }
        });
        //列表的长按事件
        lv_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                delete(data.get(position)); //删除计划
                // Returning true consumes the long press, so no ordinary item click follows.
                return true;
            }
        });

        setScheme(); //设置标记
    }

    //获取当前计划
    private ArrayList<PlanNote> getData(){
        // sortData builds a new list ordered by day.
        return sortData(sql.selectPlanByDoing());
    }

    //获取当前显示的日期
    public static String getDate(){
        return calendarView.getCurYear()+"年"+calendarView.getCurMonth()+"月"+calendarView.getCurDay()+"日";
    }

    //添加计划对话框
    private void addPlan(){
        //通过LayoutInflater的inflate方法将布局打开
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_plan_add,null);

        final TextView btnNo = dialogView.findViewById(R.id.dialog_plan_btn_no); //取消
        final TextView btnYes = dialogView.findViewById(R.id.dialog_plan_btn_yes); //保存并退出
        final TextView btnNext = dialogView.findViewById(R.id.dialog_plan_btn_next); //保存并新增
        final EditText et_content = dialogView.findViewById(R.id.dialog_plan_content); //内容
        final EditText et_title = dialogView.findViewById(R.id.diagog_plan_title); //标题
        // A one-element array lets the anonymous listeners change the flag, which turns false once
        // this dialog stages its first plan with content.
        final boolean[] isFirstTimeAdd = {true};


        // Plans staged by the next button and by save go here; nothing reaches the database until
        // save.
        final ArrayList<PlanNote> addData = new ArrayList<>();

        // This day key is used for every plan created in this dialog and is derived from the
        // tapped date.
        final String day = MyTime.dayStrToTimeStamp(selectDate);
        // A plan added to a day that already has an ongoing plan joins that plan's group;
        // otherwise the group stays empty until the first staged plan, whose id becomes the group.
        final String[] group = {findGroup(day)};
        // The title of an existing plan on that day prefills the title field.
        title = findTitle(day);
        if(!title.equals("")){
            et_title.setText(title);
        }

        //声明对话框
        final Dialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setTitle(selectDate)
                .create();
        //展示对话框
        dialog.setContentView(dialogView);
        dialog.show();

        //取消
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //下一个  暂存到待保存列表
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = et_content.getText().toString(); //内容
                // With firstTitle empty, the title is read from the field; otherwise a non-empty
                // title is replaced by firstTitle and written back to the field.
                if(firstTitle.equals("")){
                    title = et_title.getText().toString(); //标题
                }else{
                    if(!title.equals("")){
                        title = firstTitle;
                        et_title.setText(title);
                    }
                }
                // Empty content is skipped, so pressing next with no content stages nothing but
                // keeps the dialog open.
                if (!content.equals("")) {
                    String id = IDManager.getID();
                    if (isFirstTimeAdd[0]) {
                        // For example, a day with no plans gets the first staged plan's id as its
                        // group, and later plans from the same dialog share that group.
                        if (group[0].equals("")) {
                            group[0] = id;
                        }
                        isFirstTimeAdd[0] = false;
                    }
                    PlanNote plan = new PlanNote(id, MyTime.getCurrentTimeOfStamp(), day, content, title, group[0],0,0);
                    addData.add(plan);
                    // Only the content is cleared, so the title carries over to the next plan in
                    // the same group.
                    et_content.setText("");
                }
            }
        });



        //保存并关闭  在数据库展现
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = et_content.getText().toString(); //内容
                title = et_title.getText().toString(); //标题
                if(!title.equals("")){
                    firstTitle = title;
                }
                if (!content.equals("")) {
                    String id = IDManager.getID();
                    if (isFirstTimeAdd[0]) {
                        if (group[0].equals("")) {
                            group[0] = id;
                        }
                        isFirstTimeAdd[0] = false;
                    }
                    PlanNote plan = new PlanNote(id, MyTime.getCurrentTimeOfStamp(), day, content, title, group[0],0,0);
                    addData.add(plan);
                }
                // isFirstTimeAdd is false only if at least one plan was staged, by next or by this
                // save; otherwise nothing is inserted.
                if (!isFirstTimeAdd[0]) {
                    for (PlanNote plan : addData) {
                        sql.insertPlan(plan);
                    }
                    Toast.makeText(getContext(), "已保存~", Toast.LENGTH_SHORT).show();
                    // onResume reloads the list and the calendar marks so they include the
                    // inserted plans.
                    onResume();
                } else {
                    Toast.makeText(getContext(), "内容为空，取消保存！", Toast.LENGTH_SHORT).show();
                }
                firstTitle = "";
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the group of the first plan in data on the given day, or an empty string when there
     * is none.
     */
    private String findGroup(String day){
        for(int i=0;i<data.size();i++){
            if(data.get(i).getDay().equals(day)){
                return data.get(i).getGroup();
            }
        }
        return "";
    }

    /**
     * Same search as findGroup, returning the title instead.
     */
    private String findTitle(String day){
        for(int i=0;i<data.size();i++){
            if(data.get(i).getDay().equals(day)){
                return data.get(i).getTitle();
            }
        }
        return "";
    }

    //修改计划
    private void updatePlan(final PlanNote plan){


        //通过LayoutInflater的inflate方法将布局打开
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_plan_add,null);

        final TextView btnNo = dialogView.findViewById(R.id.dialog_plan_btn_no); //取消
        final TextView btnYes = dialogView.findViewById(R.id.dialog_plan_btn_yes); //保存
        final TextView btnNext = dialogView.findViewById(R.id.dialog_plan_btn_next); //下一个
        // The add layout is reused for editing: the next button is hidden and the save button is
        // relabelled.
        btnNext.setVisibility(View.GONE);
        btnYes.setText("修改");
        final EditText et_content = dialogView.findViewById(R.id.dialog_plan_content); //内容
        final EditText et_title = dialogView.findViewById(R.id.diagog_plan_title); //标题

        et_title.setText(plan.getTitle());
        et_content.setText(plan.getContent());

        //声明对话框
        final Dialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setTitle(MyTime.getYear(plan.getDay())+"年"+MyTime.getMonth(plan.getDay())+"月"+MyTime.getDay(plan.getDay())+"日")
                .create();
        //展示对话框
        dialog.setContentView(dialogView);
        dialog.show();

        //取消
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //保存  在数据库展现
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = et_content.getText().toString(); //内容
                title = et_title.getText().toString(); //标题
                // Empty content leaves the stored plan unchanged; a plan can be deleted only
                // through the long-press dialog.
                if (!content.equals("")) {
                    // The fields are set on the object taken from data, the whole object goes to
                    // sql.updatePlan, and onResume then reloads.
                    plan.setTitle(title);
                    plan.setContent(content);
                    sql.updatePlan(plan);
                    Toast.makeText(getContext(), "修改完成！已保存~", Toast.LENGTH_SHORT).show();
                    onResume();
                } else {
                    Toast.makeText(getContext(), "内容为空，取消修改！若需要删除请长按呼出删除选项。", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
    }



    //判断时间
    private boolean isBefortDay(){
        // True when the current time, converted by MyTime.toTimeStampForInt, is greater than the
        // selected day's integer stamp from dayStrToTimeStampForInt.
        return MyTime.toTimeStampForInt(MyTime.getCurrentTime())>MyTime.dayStrToTimeStampForInt(selectDate);
    }

    //提示过期计划
    private void befortDayDialog(){
        // The negative button, labelled 继续, goes on to addPlan; the positive button, labelled 取消,
        // has no listener and only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("警告")
                .setMessage("您选择的日期比今天还早噢~\n您要继续操作码？")
                .setNegativeButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addPlan();
                    }
                })
                .setPositiveButton("取消",null)
                .create()
                .show();
    }

    //设置标记
    private void setScheme(){
        //初始化标记集合
        if(schemeList==null){
            // The list is created on the first call, and later calls reuse it.
            schemeList = new ArrayList<>();
        }
        schemeList.clear(); // Each call marks the ongoing plans afresh.
        // This local data hides the field and comes from a fresh getData, so the marks follow the
        // database even if the field has not been reloaded.
        ArrayList<PlanNote> data = getData(); //获取数据
        if(data!=null) {
            for (int i = 0; i < data.size(); i++) {
                int year = MyTime.getYear(data.get(i).getDay());
                int month = MyTime.getMonth(data.get(i).getDay());
                int day = MyTime.getDay(data.get(i).getDay());
                // The mark text is the first character of the title, or of the content when the
                // title is empty; this fragment saves plans only when their content is not empty.
                if(!data.get(i).getTitle().equals("")){
                    // Every mark gets the same fixed opaque green ARGB colour.
                    schemeList.add(getSchemeCalendar(year, month, day, 0xFF40DB25, String.valueOf(data.get(i).getTitle().charAt(0))));
                }else{
                    schemeList.add(getSchemeCalendar(year, month, day, 0xFF40DB25, String.valueOf(data.get(i).getContent().charAt(0))));
                }
            }
        }
        // This replaces the calendar's marks with the rebuilt list.
        calendarView.setSchemeDate(schemeList);
    }

    //标记方法
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text); //显示内容

        return calendar;
    }

    //排序
    private ArrayList<PlanNote> sortData(ArrayList<PlanNote> adapterData){
        // The method sorts an array of indices rather than the plans, then copies the plans out in
        // index order.
        ArrayList<PlanNote> list = new ArrayList<>(adapterData.size());
        int[]index = new int[adapterData.size()];
        for(int i=0;i<adapterData.size();i++){
            index[i] = i;
        }
        // Each slot is compared with every later slot, and the indices swap when the earlier day
        // is larger, which gives ascending order; day keys are parsed with Integer.valueOf, so
        // each must be a decimal int. For example, days 300, 100, 200 take the indices from 0,1,2
        // to 1,0,2 to 1,2,0, giving 100, 200, 300.
        for(int i=0;i<adapterData.size()-1;i++){
            for(int j=i+1;j<adapterData.size();j++){
                //排序
                if(Integer.valueOf(adapterData.get(index[i]).getDay()) > Integer.valueOf(adapterData.get(index[j]).getDay())){
                    //交换顺序
                    int t = index[i];
                    index[i] = index[j];
                    index[j] = t;
                }
            }
        }
        //重新排序并返回
        for(int i=0;i<adapterData.size();i++){
            list.add(adapterData.get(index[i]));
        }
        return  list;
    }

    //长按删除
    private void delete(final PlanNote plan){
        //通过LayoutInflater的inflate方法将布局打开
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_plan_long_click,null);

        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel); //取消
        TextView btnDelete = dialogView.findViewById(R.id.btn_delete); //删除

        //声明对话框
        final Dialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
        //展示对话框
        dialog.setContentView(dialogView);
        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This deletes a single plan by its id.
                sql.deletePlanById(plan.getId());
                Toast.makeText(getContext(), "删除成功~", Toast.LENGTH_SHORT).show();
                ListView listview = EditActivity.menuList1;
                // Instead of calling onResume, this simulates a tap on position 1 of
                // EditActivity's static menu list, passing that row's child view and item id, so
                // the activity's listener handles what follows.
                listview.performItemClick(listview.getChildAt(1), 1, listview.getItemIdAtPosition(1));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        // The reload below needs adapter and calendarView, and both are set by init during
        // onCreateView.
        super.onResume();
        data = getData(); //获取计划列表
        adapter.replaceAll(data);
        setScheme();
    }
}
