/*
 * Main screen that hosts the note fragments. A left drawer lists three sections, and choosing one
 * swaps a fresh fragment into edit_layout_content and updates the shared title view. onCreate must
 * run init first, because setLeftMenu and showFragment use the menu list, title view and drawer
 * that init looks up. init also creates the SQL store, kept in a public static field for other
 * classes. The screen also shows a user name passed in from the login screen, opens two fixed web
 * pages, and on first run shows a consent dialog whose answer is kept in SharedPreferences.
 */
package com.belnedor.stickynote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.tianjin.heyilianchuang.chali.box_heyi_20231122.R;
import com.belnedor.adapter.LeftMenuAdapter;
import com.belnedor.adapter.MoreMenuAdapter;
import com.belnedor.fragment.MemmoryFragemnt;
import com.belnedor.fragment.PlanFragment;
import com.belnedor.fragment.TextFragment;
import com.belnedor.sql.SQL;
import com.belnedor.ui.MyLogin;

import java.util.ArrayList;

public class EditActivity extends AppCompatActivity{

	public static ImageView iv_delete;
	public static ImageView iv_theme;
	private ImageView menu_more;
	public static TextView tv_title;
	public static int widgetId;
	public static SQL sql;
	public static String size = "";
	private String action = "";

	public static ListView menuList1;
	public static ListView menuList2;
	private LeftMenuAdapter mainMenuAdapter;
	private static ArrayList<LeftMenu> mainMenuData;
	private LeftMenuAdapter subMenuAdapter;
	private ArrayList<LeftMenu> subMenuData;
	private DrawerLayout drawerLayout;
	private MoreMenuAdapter moreMenuAdapter;
	private ArrayList<MoreMenuItem> moreMenuListData;
	private ImageView v_more;
	private TextView login;
	public static FragmentManager fManager;

	private static TextFragment textFragment;
	private static PlanFragment planFragment;
	private static MemmoryFragemnt memmoryFragemnt;
	private SharedPreferences sharedPreferences;
	private Context context;
	private AlertDialog dialog;
    /**
     * Opened through ACTION_VIEW both by the screen's buttons and by the first-run dialog, so a
     * change here affects both.
     */
    String url_yszc = "http://www.notes-app.example/privacy.html";
    String url_yhxy = "http://www.notes-app.example/terms.html";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		init();
		initFragment();

		findViewById(R.id.edit_menu_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu button only opens the drawer; the item click listener is what closes
				// it.
				drawerLayout.openDrawer(Gravity.START);
			}
		});
		setLeftMenu();
		getInfo();
		//如果用户登录了，把用户名显示出来
		Intent intent = getIntent();
		// Only a user name handed in by MyLogin replaces the label's own text.
		if(intent!=null && intent.getStringExtra("username")!=null) {
			String username = intent.getStringExtra("username");
			TextView login = findViewById(R.id.login);// 点击右上角“登录”按钮的文本框
			login.setText(username);
		}
		// Looked up again by the same id, so a name set on the view above stays on it.
		login = findViewById(R.id.login);// 点击右上角“登录”按钮的文本框
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MyLogin.class);
				startActivity(intent);
			}
		});

		// 检查是否是第一次运行程序
		sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		// With no stored key, as on a fresh install, the default true makes the dialog show.
		boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
		if (isFirstRun) {
			// 第一次运行，显示对话框
			showCustomDialog();
		}

		//隐私政策、用户协议
		findViewById(R.id.btn_yszc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_yszc));
				startActivity(intent);

			}
		});

		findViewById(R.id.btn_yhxy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_yhxy));
				startActivity(intent);

			}
		});


	}

	/**
	 * Builds a dialog that back or an outside touch can't dismiss, so one of the two buttons must
	 * be pressed. That choice decides whether the dialog comes back on the next launch.
	 */
	private void showCustomDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View customLayout = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
		builder.setView(customLayout);

		TextView dialogText = customLayout.findViewById(R.id.dialogText);
		Button rejectButton = customLayout.findViewById(R.id.rejectButton);
		Button acceptButton = customLayout.findViewById(R.id.acceptButton);
		Button yhxy = customLayout.findViewById(R.id.dialogYhxy);
		Button yszc = customLayout.findViewById(R.id.dialogYszc);
		yszc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_yszc));
				startActivity(intent);

			}
		});

		yhxy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_yhxy));
				startActivity(intent);

			}
		});
		dialogText.setText("《服务条款和隐私政策提示》欢迎使用本软件，在您使用本软件前，请您认真阅读并了解相应的隐私服务协议，以了解我们的服务内容和您相关个人信息的处理规则。我们将严格的按照隐私服务协议为您提供服务，保护您的个人信息。");

		rejectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// dialog is only assigned at the end of this method, but these listeners can run
				// only after show(), by which point it is set.
				dialog.dismiss();
				// Rejecting closes the whole screen, not just the dialog.
				finish();
				// 保持标志，下次启动仍显示对话框
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("isFirstRun", true);
				editor.apply();
			}
		});

		acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// 更新标志，表示已经不是第一次运行
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("isFirstRun", false);
				editor.apply();
			}
		});

		dialog = builder.create();
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Entry positions 0, 1 and 2 are the cases showFragment switches on, so a new entry needs a
	 * matching case there.
	 */
	private void setLeftMenu() {
		mainMenuData = new ArrayList<>();
		subMenuData = new ArrayList<>();
		
		mainMenuData.add(new LeftMenu(R.drawable.ic_text,getString(R.string.app_name),false));
		mainMenuData.add(new LeftMenu(R.drawable.ic_plan,"日期计划",false));
		mainMenuData.add(new LeftMenu(R.drawable.ic_memory,"记忆模块",false));

		mainMenuAdapter = new LeftMenuAdapter(this, mainMenuData);
		menuList1.setAdapter(mainMenuAdapter);
		//设置列表样式，单选
		menuList1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		menuList1.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mainMenuAdapter.setItemSelected(position);
				drawerLayout.closeDrawers();
				mainMenuAdapter.notifyDataSetChanged();
				showFragment(position);
			}
		});
		// Simulates a tap on the first entry at startup, so the first section is selected and its
		// fragment shown; the listener doesn't use the view argument.
		menuList1.performItemClick(menuList1.getChildAt(0), 0, menuList1.getItemIdAtPosition(0));
	}
	private void init(){
		sql = new SQL(this);
		drawerLayout = findViewById(R.id.drawerLayout);
		menuList1 = findViewById(R.id.left_menu1List);
		tv_title = findViewById(R.id.edit_title);
		fManager = getSupportFragmentManager();

	}

	/**
	 * Creates a new fragment on every selection; a position outside 0 to 2 would leave f null for
	 * the transaction.
	 */
	private void showFragment(int position){
		Fragment f = null;
		// Clears any click listener left on the shared title view before the next section is
		// shown.
		tv_title.setOnClickListener(null);
		switch(position){
		case 0:
			f = new TextFragment();
			tv_title.setText(mainMenuData.get(position).getName());
			break;
		// This case leaves tv_title's text unchanged.
		case 1:
			f = new PlanFragment(); 
			break;
		case 2:
			f = new MemmoryFragemnt();
			tv_title.setText(mainMenuData.get(position).getName());
			break;
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.edit_layout_content, f).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void initFragment(){
		// The fields are static, so the null checks let later activity instances keep the fragment
		// objects already stored.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if(textFragment==null){
					textFragment = new TextFragment();
				}
				if(planFragment == null){
					planFragment = new PlanFragment();
				}
				if(memmoryFragemnt == null){
					memmoryFragemnt = new MemmoryFragemnt();
				}
			}
		}).start();
	}

	private void getInfo(){
		// getAction returns null when the launching intent carries no action.
		action = getIntent().getAction();
	}

}
