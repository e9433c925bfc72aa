/*
 * Validates a new account before storing it. An empty name or first password, or a second password
 * that differs, keeps the screen open with a toast. Otherwise the user is written through the
 * shared SQL helper and the screen closes back to the one that opened it.
 */
package com.belnedor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.sql.SQL;
import com.belnedor.stickynote.EditActivity;

/**
 * Stores a new user (name and the password typed twice) and returns to the login.
 */
public class RegisterActivity extends AppCompatActivity {

    private EditText edt_UserName, edt_Password, edt_Password2;
    private Button btn_reg, btn_backtoLog;
    private SQL sql;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);

        edt_UserName = findViewById(R.id.edt_UserName);
        edt_Password = findViewById(R.id.edt_Password);
        edt_Password2 = findViewById(R.id.edt_Password2);
        btn_reg = findViewById(R.id.btn_reg);
        btn_backtoLog = findViewById(R.id.btn_backtoLog);
        // The same static helper as the login screen, so both read and write one database.
        sql = EditActivity.sql;

        btn_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = edt_UserName.getText().toString();
                String password = edt_Password.getText().toString();
                String password2 = edt_Password2.getText().toString();
                // Only the name and first password are tested for emptiness; an empty confirmation
                // then fails the equality check instead, and whitespace-only input passes.
                if (username.equals("") || password.equals("")) {
                    Toast.makeText(RegisterActivity.this, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(password2)) {
                    Toast.makeText(RegisterActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Both passwords are passed on, and they are already known to be equal here.
                    sql.insertUser(username, password, password2);
                    Toast.makeText(RegisterActivity.this, "注册成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        //返回登录
        btn_backtoLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored; finishing simply uncovers the login screen.
                finish();
            }
        });
    }
}
