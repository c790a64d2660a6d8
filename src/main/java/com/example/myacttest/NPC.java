/*
 * Abstract base for the game's characters. It holds position, combat stats, status counters and a
 * color filter, and leaves drawing, per-frame logic, taking hits, attacking and cleanup to
 * subclasses. The constructor sets the position and level and builds the filter, and xianzhi keeps
 * the position inside the walkable area.
 */
package com.example.myacttest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class NPC 
{
	float x,y,z;
	int fi;	
	boolean isOver;// 动画结束
	
	float r,g,b;
	float[] src;
	ColorMatrix cm;
	ColorMatrixColorFilter ccf;
	
	int state;// 状态
	
	int w,h;
	int vx,vy;
	
	int attCode;// 攻击的类型
	int att;// 攻击力
	int mubiao;// 攻击目标
	int blood;// 血量
	int wjCcount;// 物理受伤害计数
	int level;// 等级
	int yingzhi;// 硬直
	int bloodMax;// 血量上限
	int exp=10;// 经验
	boolean isBoss;// true 是boss，false不是boss
	boolean isRight;// true为面向右，false为面向左
	
	int npcID;// npc的种类
	boolean isFuhuo;// 可复活
	String name="未知目标";
	
	Bitmap[] nIm;
	
	int txId;
	
	Rect nr,nrAtt;
	
	int[][] pd;
	int batiT;// 霸体计数
	int speed;// 速度
	
	int bbCcount;// 被爆炸计数
	
	int jiansuV;// 减速频率
	int jiansuCount;// 减速的计数
	
	int chuxueAtt;// 出血的攻击力
	int chuxueCount;// 出血值
	
	public NPC(final float _x,final float _y,final float _z,int _level)
	{
		x=_x;
		y=_y;
		z=_z;		
		fi=0;
		isOver=false;
		level=_level;
		
		// The matrix multiplies red by 0, green by 1.453125 and blue by 1.9921875 and leaves alpha
		// unchanged, so a paint using ccf removes red and strengthens green and blue.
		r=0.0f;
		g=1.453125f;
		b=1.9921875f;
		src=new float[]{r,0, 0, 0, 0,
                0, g, 0, 0, 0,
                0, 0, b, 0, 0,
                0, 0, 0, 1, 0 };

        cm=new ColorMatrix();
        cm.set(src);
        ccf=new ColorMatrixColorFilter(src);
	}
	
	/**
	 * Clamps x to 0..1180 and y to 200..550; for example, (-5, 600) becomes (0, 550).
	 */
	public void xianzhi()
	{
		if(x<=0)
		{
			x=0;
		}
		if(y<200)
		{
			y=200;
		}
		if(y>550)
		{
			y=550;
		}
		if(x>1180)
		{
			x=1180;
		}
	}
		
	public abstract void render(final Canvas _canvas,Paint _paint);
	
	public abstract void upDate();
	
	public abstract void beatt(final int _beHitAtt, final int _beHitHardness,int _beHitX,int _beHitY,int _beHitWidth,int _beHitHeight,boolean _isRight,
			int _hits,int _xieruo,int _jiansu,int _chuanCount);
	
	public abstract void destroy();
	
	public abstract void att(final int _u_l,final int _creatNPC);
}
