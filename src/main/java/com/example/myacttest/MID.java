package com.example.myacttest;

import android.app.Activity;
import android.os.Bundle;

/**
 * 入口Activity：创建并显示MC；计费点jifei1()..jifei13()
 */
public class MID extends Activity {
	static MID mid;
	/** 屏幕上的手指数，由MC的触摸处理更新 */
	public int panduanD;

	public static MID get() {
		return mid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mid = this;
		setContentView(new MC(this));
	}

	public void jifei1() {
	}

	public void jifei2() {
	}

	public void jifei3() {
	}

	public void jifei4() {
	}

	public void jifei5() {
	}

	public void jifei6() {
	}

	public void jifei7() {
	}

	public void jifei8() {
	}

	public void jifei9() {
	}

	public void jifei10() {
	}

	public void jifei11() {
	}

	public void jifei12() {
	}

	public void jifei13() {
	}
}
