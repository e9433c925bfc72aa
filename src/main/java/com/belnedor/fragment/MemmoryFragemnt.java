/*
 * Shows memory notes as a two-column staggered grid, one cell per group, through the SQL instance
 * shared via EditActivity.sql. onCreateView inflates the layout and runs init, which loads the
 * grouped notes, builds the grid and wires the add button. Tapping a cell opens MemoryEditActivity
 * for that group, and a long press offers to delete the whole group. onResume reloads from the
 * database and hands the new lists to the adapter, so changes made in the editor show on return.
 * The adapter already exists when onResume runs, because onCreateView finishes first.
 */
package com.belnedor.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belnedor.adapter.MemoryListAdapter;
import com.belnedor.edit.MemoryEditActivity;
import com.belnedor.sql.SQL;
import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.MemoryNote;

import java.util.ArrayList;

public class MemmoryFragemnt extends Fragment {
    private View view;
    private RecyclerView recyclerView;
    private MemoryListAdapter adapter;
    /**
     * The outer list holds one inner list per group, and the listeners read the group from the
     * first note of the inner list at the clicked position.
     */
    private ArrayList<ArrayList<MemoryNote>> memorys;
    private FloatingActionButton btn_add;
    /**
     * This stays empty in this class, so the add button sends an empty group extra, while a cell
     * tap sends an existing group.
     */
    private String group = ""; //新建回忆信纸分组
    private SQL sql;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragemnt_memmory,container,false);
        init();
        return view;
    }

    //初始化
    private void init(){
        recyclerView = view.findViewById(R.id.memory_list);
        btn_add = view.findViewById(R.id.memory_btn_add);

        // This is read from EditActivity's static field, so this fragment and that activity share
        // one database helper.
        sql = EditActivity.sql;
        getData(); //获取数据
        setList(); //展示数据

        //添加按钮
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),MemoryEditActivity.class);
                intent.putExtra("group", group);
                startActivity(intent);
            }
        });


    }

    //展示数据
    private void setList(){
        //设置网格布局
        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //设置适配器
        adapter = new MemoryListAdapter(getContext());
        // memorys is already loaded here, because init calls getData before setList.
        adapter.replaceAll(memorys);
        recyclerView.setAdapter(adapter);

        //添加点击事件
        adapter.setOnRecyItemClickListener(new MemoryListAdapter.OnRecyItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(getActivity(),MemoryEditActivity.class);
                // The listeners read the field memorys at click time, so after onResume replaces
                // it, positions index the fresh list.
                intent.putExtra("group", memorys.get(position).get(0).getGroup());
                startActivity(intent);
            }
        });

        //添加长按事件
        adapter.setOnRecyItemLongClickListener(new MemoryListAdapter.OnRecyItemLongClickListener() {
            @Override
            public void onClick(View v, final int position) {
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
                        // This removes every note in the group, not a single note.
                        sql.deleteMemoryByGroup(memorys.get(position).get(0).getGroup());
                        Toast.makeText(getContext(), "删除成功~", Toast.LENGTH_SHORT).show();
                        // Calling onResume directly reloads the grid, so the deleted group
                        // disappears without leaving the fragment.
                        onResume();
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    //获取数据
    private void getData(){
        memorys = sql.selectMemoryByAllSorted();
    }

    @Override
    public void onResume() {
        getData();
        adapter.replaceAll(memorys);
        super.onResume();
    }
}
