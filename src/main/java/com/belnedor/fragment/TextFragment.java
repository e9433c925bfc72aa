/*
 * Lists text notes in a two-column staggered grid backed by the SQL instance shared via
 * EditActivity.sql. onCreateView calls init, which wires the add button and loads the notes, and
 * then setList, which builds the adapter from those notes; the order matters because setList
 * passes data straight to the adapter. Tapping a note opens TextEditActivity with the note's id,
 * the add button opens it with an empty id, and a long press offers deletion. onResume and the
 * delete handler both call upDateList, which fetches every note again and replaces the adapter
 * contents.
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
import com.belnedor.adapter.TextListAdapter;
import com.belnedor.edit.TextEditActivity;
import com.belnedor.sql.SQL;
import com.belnedor.stickynote.EditActivity;
import com.belnedor.stickynote.TextNote;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class TextFragment extends Fragment {

    private View view;
    private FloatingActionButton btn_add;
    private RecyclerView recView;
    private SmartRefreshLayout sr_layout;
    private ArrayList<TextNote> data;
    private TextListAdapter adapter;
    private SQL sql;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_text,container,false);
        init();
        setList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreateView, so the adapter already exists, and reloading here shows
        // notes changed in TextEditActivity.
        upDateList(); //更新列表
    }

    private void init(){
        recView = view.findViewById(R.id.text_list);
        btn_add = view.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),TextEditActivity.class);
                // A new note is opened with an empty id, while list taps send the tapped note's
                // id.
                intent.putExtra("id","");
                startActivity(intent);
            }
        });

        sql = EditActivity.sql;
        //获取数据
        data = getData();
    }

    private ArrayList<TextNote> getData(){
        // The notes come in the order selectTextByAll returns them; no sorting happens here.
        return sql.selectTextByAll();
    }

    //更新列表
    private void upDateList(){
        // The field is replaced, so the click listeners, which read data at click time, index the
        // same list the adapter shows.
        data = getData();
        adapter.replaceAll(data);
    }
    //设置列表
    private void setList(){
        recView.setHasFixedSize(true); //recview有固定大小
        //设置网格布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recView.setLayoutManager(layoutManager);

        //设置适配器
        adapter = new TextListAdapter();
        recView.setAdapter(adapter);
        // data is already loaded here, because onCreateView calls init before setList.
        adapter.replaceAll(data);

        //设置点击事件
        adapter.setOnRecyItemClickListener(new TextListAdapter.OnRecyItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                //跳转
                Intent intent = new Intent(getActivity(),TextEditActivity.class);
                // position indexes the field data, which upDateList keeps in step with the
                // adapter.
                intent.putExtra("id",data.get(position).getId());
                startActivity(intent);
            }
        });

        //设置长按事件
        adapter.setOnRecyItemLongClickListener(new TextListAdapter.OnRecyItemLongClickListener() {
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
                        // The note is deleted by its id through deleteStickyById, and upDateList
                        // refreshes the grid before the dialog closes.
                        sql.deleteStickyById(data.get(position).getId()); //删除
                        //列表更新并且提示
                        Toast.makeText(getContext(), "删除成功~", Toast.LENGTH_SHORT).show();
                        upDateList();
                        dialog.dismiss();
                    }
                });
            }
        });

    }
}
