/*
 * Edits the memo entries of one group. The group named in the launching intent is read, and its
 * memos are loaded through the shared SQL handle into a MemoryEditAdapter, which also gets a
 * further entry from addNewNote. Submitting asks the adapter to sort its entries into updated, new
 * and deleted sets, writes each non-empty set to the database, and then closes. Back closes the
 * screen without writing anything.
 */
package com.belnedor.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.adapter.MemoryEditAdapter;
import com.belnedor.sql.SQL;
import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.MemoryNote;

import java.util.ArrayList;

public class MemoryEditActivity extends AppCompatActivity {

    private ListView lv_list;
    private Button btn_submit;
    private ArrayList<MemoryNote> memorys;
    private MemoryEditAdapter adapter;
    ImageView btn_back, btn_delete;
    private String group = "";
    private SQL sql;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_edit);
        init();
    }

    private void init(){
        lv_list = findViewById(R.id.memory_edit_list);
        btn_submit = findViewById(R.id.memory_edit_submit);

        btn_back = findViewById(R.id.topbar_btn_back);
        btn_delete = findViewById(R.id.topbar_edit_delete);

        // Reuses the static handle held by EditActivity, so that field must be assigned before
        // this screen starts, since every query here goes through it.
        sql = EditActivity.sql;

        getGroupData();
        adapter = new MemoryEditAdapter(MemoryEditActivity.this);

        // An empty group skips the query, so the adapter holds only the entry added by addNewNote.
        if(!group.equals("")){
            memorys = sql.selectMemoryByGroup(group);
            adapter.addMemory(memorys);
        }

        adapter.addNewNote();
        lv_list.setAdapter(adapter);

        //提交修改按钮
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });

        //返回按钮
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void saveData(){
        // A false result from sortData means there is nothing to save, so the screen stays open
        // and nothing is written.
        if(!adapter.sortData()){
            Toast.makeText(MemoryEditActivity.this, "没有数据噢~"
                    ,Toast.LENGTH_SHORT).show();
        }else{
            ArrayList<MemoryNote> memory_update = adapter.getMemory_update();
            ArrayList<MemoryNote> memory_new = adapter.getMemory_new();
            ArrayList<String> memory_delete = adapter.getMemory_delete();

            // Each set reaches the database only when it holds entries, in the order update,
            // insert, delete; deletions are passed as strings rather than notes.
            if(memory_update.size()>0){
                sql.updateMemory(memory_update);
            }
            if(memory_new.size()>0){
                sql.insertMemory(memory_new);
            }
            if(memory_delete.size()>0){
                sql.deleteMemory(memory_delete);
            }

            Toast.makeText(MemoryEditActivity.this, "已保存~"
                    ,Toast.LENGTH_SHORT).show();

            finish();
        }
    }

    private void getGroupData(){
        Intent i = getIntent();
        // Fills group from the "group" extra; init reads it right after this call, before building
        // the adapter.
        group = i.getStringExtra("group");
    }
}
