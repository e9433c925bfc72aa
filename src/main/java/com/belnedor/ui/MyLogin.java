/*
 * Checks the typed name and password through the shared SQL helper. On a match it opens
 * EditActivity with the name and closes itself; otherwise it stays open and shows an error toast.
 */
package com.belnedor.ui;

import android.content.Intent;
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
 * Login against the user table. A match opens the main screen with the user name; the register
 * button opens RegisterActivity.
 */
public class MyLogin extends AppCompatActivity {

    private EditText edt_UserName, edt_Password;
    private Button btn_Login, btn_Register;
    private SQL sql;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        edt_UserName = findViewById(R.id.edt_UserName);
        edt_Password = findViewById(R.id.edt_Password);
        btn_Login = findViewById(R.id.btn_Login);
        btn_Register = findViewById(R.id.btn_Register);
        // Reads EditActivity's static helper once at creation, so EditActivity must have set it
        // before this screen opens.
        sql = EditActivity.sql;

        btn_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = edt_UserName.getText().toString();
                String password = edt_Password.getText().toString();
                // Both fields go to the lookup exactly as typed, so empty input is just another
                // lookup.
                if (sql.selectUser(username, password)) {
                    //登录成功，回到主界面并显示用户名
                    Intent intent = new Intent(MyLogin.this, EditActivity.class);
                    // The username extra is what lets the main screen show the name in its login
                    // view.
                    intent.putExtra("username", username);
                    startActivity(intent);
                    // Finishing here means Back from the main screen does not return to the login.
                    finish();
                } else {
                    Toast.makeText(MyLogin.this, "用户名或密码错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration opens on top, so when it finishes this screen comes back with its
                // fields as they were.
                startActivity(new Intent(MyLogin.this, RegisterActivity.class));
            }
        });
    }
}
