/*
 * Edits a single text note that has a title field and a content field. The note id arrives in the
 * launching intent; if the database returns a note for it, its title and content fill the fields,
 * otherwise the screen starts blank. Four toolbar labels append their text to the end of whichever
 * field was last focused, and two of them are counters that step through numbered markers. Leaving
 * by the back button or the back key first builds a note from the fields in dealData. saveData
 * then either asks to update the loaded note, asks to insert a new one, or closes directly.
 */
package com.belnedor.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.sql.SQL;
import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.TextNote;
import com.belnedor.tool.IDManager;
import com.belnedor.tool.MyTime;

public class TextEditActivity extends AppCompatActivity implements View.OnClickListener{

    private EditText et_title, et_content;
    private TextView tv_text1, tv_text2, tv_text3, tv_text4, tv_activityTitle;
    private ImageView iv_delete, iv_theme, btn_back;
    private int etFlag = 0;//记录那一个EditText获得焦点（0:title,1:content）
    /**
     * Labels shown in turn on tv_text3 and tv_text4; the counters index these arrays, and
     * text3/text4 never read them with an index above 9.
     */
    private String[] str3 = {"1.", "2.", "3.", "4.", "5.", "6.", "7.", "8.", "9.", "10."};
    private String[] str4 = {"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩"};
    /**
     * Index of the marker the next tap inserts; 0 shows the first marker, and 10 means the last
     * marker, "10." or "⑩", has already been inserted.
     */
    private int t3Count = 0, t4Count = 0;
    private String title, content;
    private String noteId = "";

    private SQL sql;
    private TextNote sticky = null;//修改标记
    /**
     * Copy of the loaded note taken on the first save attempt and never changed after that, so
     * saveData compares the edited title and content with what was loaded; it is only set when
     * sticky carries the intent's id.
     */
    private TextNote bSticky = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_edit);
        init();
    }

    private void init(){
        iv_delete = findViewById(R.id.topbar_edit_delete);
        iv_theme = findViewById(R.id.topbar_edit_theme);
        et_title = findViewById(R.id.text_edit_title);
        et_content = findViewById(R.id.text_edit_content);
        tv_text1 = findViewById(R.id.text_edit_text1);
        tv_text2 = findViewById(R.id.text_edit_text2);
        tv_text3 = findViewById(R.id.text_edit_text3);
        tv_text4 = findViewById(R.id.text_edit_text4);
        tv_activityTitle = findViewById(R.id.topbar_tv_title);
        btn_back = findViewById(R.id.topbar_btn_back);

        tv_activityTitle.setText(getString(R.string.app_name));

        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        tv_text3.setOnClickListener(this);
        tv_text4.setOnClickListener(this);

        iv_theme.setOnClickListener(this);
        iv_delete.setOnClickListener(this);

        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus leaving the title also selects the content, so inserts go there until the
                // title is focused again; either way, numbering on both counters restarts at the
                // first marker.
                if(b){//获得焦点
                    etFlag = 0;
                }else{
                    etFlag = 1;
                }
                t3Count = 0;
                t4Count = 0;
                tv_text3.setText(str3[t3Count]);
                tv_text4.setText(str4[t4Count]);
            }
        });

        et_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //监听回车键，若是则将焦点置为第二个EditText
                et_title.clearFocus();
                et_content.requestFocus();
                // Returning true consumes the editor action, so its default handling does not also
                // run.
                return true;
            }
        });

        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    etFlag = 1;
                }
            }
        });
        tv_text3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {//长按
                // Long press restarts the numbering so the next tap inserts "1." again; returning
                // true keeps the normal click from also firing.
                t3Count = 0;
                tv_text3.setText(str3[t3Count]);
                return true;
            }
        });
        tv_text4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {//长按

                t4Count = 0;
                tv_text4.setText(str4[t4Count]);
                return true;
            }
        });

        // getData queries through this handle on the next line, so it has to be assigned first.
        sql = EditActivity.sql;
        getData();

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });

    }

    @Override
    public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.topbar_edit_delete) {
                clearContent();
            } else if (id == R.id.text_edit_text1) {
                text1();
            } else if (id == R.id.text_edit_text2) {
                text2();
            } else if (id == R.id.text_edit_text3) {
                text3();
            } else if (id == R.id.text_edit_text4) {
                text4();
            }

    }
    /**
     * Back goes through saveData so the save prompt appears first. Back is consumed, so the
     * default back handling never closes the screen; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否监听到返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK ){
            saveData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void text1(){//获取文档符1
        // Appends at the end of the chosen field's text, not at the cursor position.
        if(etFlag == 0){
            et_title.getText().insert(et_title.getText().length(), tv_text1.getText().toString());
        }else{
            et_content.getText().insert(et_content.getText().length(), tv_text1.getText().toString());
        }
    }

    private void text2(){//获取文档符2
        if(etFlag == 0){
            et_title.getText().insert(et_title.getText().length(), tv_text2.getText().toString());
        }else{
            et_content.getText().insert(et_content.getText().length(), tv_text2.getText().toString());
        }
    }

    private void text3(){//插入序号1.-10.

        // Clamp trace: after the tenth tap t3Count is 10 and the label still reads "10."; another
        // tap drops it to 9 and back to 10, so "10." is inserted again and the label is left
        // alone.
        if(t3Count == 10)
            t3Count = 9;

        t3Count++;
        Log.d("fuck", t3Count + "");
        if(etFlag == 0){
            et_title.getText().insert(et_title.getText().length(), tv_text3.getText().toString());
        }else{
            et_content.getText().insert(et_content.getText().length(), tv_text3.getText().toString());
        }
        // Moves the label on to the marker for the next tap; after the first tap t3Count is 1 and
        // the label becomes "2.", while at 10 there is no next marker.
        if(t3Count <= 9)
            tv_text3.setText(str3[t3Count]);
    }

    private void text4(){//插入序号①-⑩

        // Same clamp as text3, so once "⑩" is reached, every later tap inserts "⑩" again.
        if(t4Count == 10)
            t4Count = 9;

        t4Count++;
        if(etFlag == 0){
            et_title.getText().insert(et_title.getText().length(), tv_text4.getText().toString());
        }else{
            et_content.getText().insert(et_content.getText().length(), tv_text4.getText().toString());
        }
        if(t4Count <= 9)
            tv_text4.setText(str4[t4Count]);
    }

    private void clearContent(){
        // Only the content is cleared; the title keeps whatever was typed.
        if(et_content.getText().toString().equals("")){
            Toast.makeText(TextEditActivity.this,"已经清空了嗷~",Toast.LENGTH_SHORT).show();
        }else
            et_content.setText("");
    }

    private void dealData(){

        // New note, or one built by an earlier call and not yet saved: its id is also used as its
        // group, and both the complete and delete flags start at 0.
        if(sticky == null || !sticky.getId().equals(noteId)) {
            title = et_title.getText().toString();
            content = et_content.getText().toString();

            // A fresh id is taken on each pass through this branch, so a note that was never saved
            // gets a new id on every back press.
            String id = IDManager.getID();
            sticky = new TextNote(id, MyTime.toTimeStampForString(MyTime.getCurrentTime()), "text",
                    content, title, id, 0,0);

        }else{
            //修改标记存在
            // Copied once, so after a dismissed prompt the next back still compares with it.
            if(bSticky == null)
                bSticky = new TextNote(sticky.getId(), sticky.getTime(), sticky.getType(), sticky.getContent(),
                    sticky.getTitle(), sticky.getGroup(), sticky.getComplete(), sticky.getDelete());

            // The timestamp is refreshed on every pass, even when the text is unchanged; it only
            // reaches the database if the update prompt is confirmed.
            sticky.setTime(MyTime.toTimeStampForString(MyTime.getCurrentTime()));
            sticky.setContent(et_content.getText().toString());
            sticky.setTitle(et_title.getText().toString());

        }

    }

    private void getData(){
        Intent i = getIntent();
        noteId = i.getStringExtra("id");

        // A null result leaves both fields blank and sends dealData down its new-note branch.
        sticky = sql.selectTextById(noteId);

        if(sticky != null){

            et_title.setText(sticky.getTitle());
            et_content.setText(sticky.getContent());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 标题和内容都为空时，不保存
     * */
    private void saveData(){
        // dealData runs first so that sticky, and for a loaded note bSticky as well, reflect the
        // current fields before the checks below.
        dealData();

        //有标记时
        if(bSticky != null){
            //与之前的标记相同时，不做保存
            if(!bSticky.getTitle().equals(sticky.getTitle()) || !bSticky.getContent().equals(sticky.getContent())) {
                new AlertDialog.Builder(this).setTitle("警告").setMessage("是否修改并保存？")
                        .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // sticky already holds the current title, content and refreshed
                                // time from dealData, so this writes exactly what is on screen.
                                sql.updateTextById(sticky);
                                Toast.makeText(TextEditActivity.this,"修改并保存成功！",Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel also closes the screen, so the edits are dropped and the stored
                        // note is left unchanged.
                        finish();
                    }
                }).create().show();
            } else {
                finish();
            }
        }else if(!et_title.getText().toString().equals("") || !et_content.getText().toString().equals("")) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("是否保存？")
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sql.insertSticky(sticky);
                            Toast.makeText(TextEditActivity.this,"保存成功！",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).create().show();
        } else {
            finish();
        }

    }


}
