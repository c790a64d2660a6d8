package cx.tools;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;

import com.example.myacttest.MC;
import com.example.myacttest.MID;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * 程序中所有要用的方法：工具类
 */
public class Tools {
	// 画图用的矩形对象
	static Rect src = new Rect();
	/**
	 * Shared Rect and RectF reused by paintImage on every call, so that method never allocates; it
	 * is not safe to call from more than one thread at once.
	 */
	static RectF dst = new RectF();

	/**
	 * 通过ID加载图片
	 * 
	 * @param id
	 *            图片的R.drawable.
	 * @return 返回一个已经创建好的Bitmap
	 */

	public static Bitmap createBitmap(int id) {
		// Needs MC.context to be set before the first call; the id must be a drawable resource id.
		Resources r = MC.context.getResources();
		return BitmapFactory.decodeResource(r, id);

	}

	/**
	 * 通过stream的方式创建一个图片
	 * 
	 * @param fileName
	 *            文件名字
	 * @return Bitmap对象
	 */
	public static Bitmap createBitmapByStream(String fileName) {

		InputStream bis = null;
		Bitmap bmp = null;
		// Path inside the assets folder, so "hero" loads "res/images/hero.png"; the name is passed
		// without its extension.
		String imPath = "res/images/" + fileName + ".png";

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// Purgeable and input-shareable options let the system drop and re-decode the pixels; they
		// only take effect on older Android releases.
		options.inPurgeable = true;
		options.inInputShareable = true;
		try {
			bis = MID.get().getAssets().open(imPath);
			bmp = BitmapFactory.decodeStream(bis, null, options);
			// The stream is closed only when decoding succeeds; if open or decode throws, it stays
			// open and null is returned.
			bis.close();

		} catch (IOException e) {
			Debug.warrning("图片  <" + fileName + " > 创建失败 ." + e.getMessage());
			// 回收bitmap
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
				bmp = null;
				System.gc();
			}
		}
		return bmp;
	}

	/**
	 * 通过stream的方式创建一个JPG图片
	 * 
	 * @param fileName
	 *            文件名字
	 * @return Bitmap对象
	 */
	public static Bitmap createBitmapByJpg(String fileName) {

		InputStream bis = null;
		Bitmap bmp = null;
		// Same as createBitmapByStream except for the ".jpg" extension.
		String imPath = "res/images/" + fileName + ".jpg";

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		try {
			bis = MID.get().getAssets().open(imPath);
			bmp = BitmapFactory.decodeStream(bis, null, options);
			bis.close();

		} catch (IOException e) {
			Debug.warrning("图片  <" + fileName + " > 创建失败 ." + e.getMessage());
			// 回收bitmap
			if (bmp != null) {
				bmp.recycle();
				bmp = null;
				System.gc();
			}
		}
		return bmp;
	}

	/**
	 * 从一张大图中截取一小块图片
	 * 
	 * @param ix
	 *            要截取图片的开始X坐标
	 * @param iy
	 *            要截取图片的开始Y坐标
	 * @param w
	 *            要截取图片的宽
	 * @param h
	 *            要截取图片的高
	 * @return 截取到的图片
	 */

	public static Bitmap createImgBySource(Bitmap _sourceIm, int ix, int iy,
			int w, int h) {
		// Coordinates are in source pixels, and ix + w and iy + h must stay inside the source
		// bitmap.
		return Bitmap.createBitmap(_sourceIm, ix, iy, w, h);
	}

	/**
	 * 画图
	 * 
	 * @param g
	 *            Canvas画布的图形上下文
	 * @param im
	 *            Bitmap对象
	 * @param x
	 *            要画到屏幕上的X坐标
	 * @param y
	 *            要画到屏幕上的Y坐标
	 * @param ix
	 *            Bitmap上的X坐标
	 * @param iy
	 *            Bitmap上的Y坐标
	 * @param w
	 *            要画的图片宽
	 * @param h
	 *            要画的图片高
	 * @param sx
	 *            画到屏幕上的宽
	 * @param sy
	 *            画到屏幕上的高
	 * 
	 */
	public static void paintImage(Canvas g, Bitmap im, float x, float y,
			int ix, int iy, int w, int h, float sx, float sy, Paint paint) {

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		// Source rectangle in bitmap pixels; the right and bottom edges are exclusive.
		src.set(ix, iy, ix + w, iy + h);
		// Destination size is sx by sy, so a w by h crop is stretched to that size; for example
		// w=10 and sx=20 doubles the width.
		dst.set(x, y, x + sx, y + sy);

		g.drawBitmap(im, src, dst, paint);

	}

	/**
	 * Returns the direction from (x1,y1) to (x2,y2) in whole degrees, from 0 to 360. Screen y
	 * grows downward, so a point above gives a first-quadrant angle; for example (0,0) to (1,-1)
	 * gives 45. Equal points make z zero and give NaN.
	 */
	public static float angle(float x1, float y1, float x2, float y2) {

		float x, y;
		x = Math.abs(x1 - x2);
		y = Math.abs(y1 - y2);
		double z = Math.sqrt(x * x + y * y);
		float point = Math.round((float) (Math.asin(y / z) / 3.141592654 * 180));
		// Level or plumb points fall into the branches below as well; for example a point
		// straight left gives 180 and a point straight below gives 270.
		if (x2 >= x1 && y2 > y1) { // 4象限
			point = 360 - point;
		}
		if (x2 < x1 && y2 <= y1) { // 二象限
			point = 180 - point;
		}
		if (x2 < x1 && y2 > y1) { // 3象限
			point = 180 + point;
		}
		return point;
	}

	public static int getRandom(int keyMin, int keyMax) {
		Random r = new Random();
		// Inclusive range from keyMin to keyMax; for example (4,9) uses modulo 6, giving 4 to 9.
		// The abs of the remainder stays below the range.
		int count = Math.abs(r.nextInt() % (keyMax + 1 - keyMin)) + keyMin;
		return count;
	}

	/**
	 * 画图
	 * 
	 * @param g
	 *            作为画布的Graphic上下文
	 * @param im
	 *            要画的图片
	 * @param x
	 *            要画到屏幕上的X位置
	 * @param y
	 *            要画到屏幕上的Y位置
	 * @param z
	 *            z深度
	 * @param dx
	 *            图片内的X位置
	 * @param dy
	 *            图片内的Y位置
	 * @param isFan
	 *            是否翻转
	 */
	public static void paintByMatrix(Canvas g, Bitmap im, float x, float y,
			float z, float dx, float dy, boolean isFan, Paint paint) {

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		Matrix m = new Matrix();
		if (isFan) {

			// Mirrors the image across its left edge, so it then covers -width..0; adding dx
			// instead of subtracting keeps the anchor point at x.
			m.postScale(-1, 1);
			// z shifts only the vertical position, so depth is drawn as an offset down the screen.
			m.postTranslate(x + dx, y - dy + z);
		} else {
			m.postScale(1, 1);
			m.postTranslate(x - dx, y - dy + z);
		}
		g.drawBitmap(im, m, paint);
	}

	/**
	 * 画一张带角度的图片
	 * 
	 * @param g
	 *            作为画布的Graphic上下文
	 * @param im
	 *            要画的图片
	 * @param x
	 *            要画到屏幕上的X位置
	 * @param y
	 *            要画到屏幕上的Y位置
	 * @param z
	 *            z深度
	 * @param dx
	 *            图片内的X位置
	 * @param dy
	 *            图片内的Y位置
	 * @param degrees
	 *            要旋转的角度
	 */
	public static void paintByAngel(Canvas g, Bitmap im, float x, float y,
			float z, float dx, float dy, float degrees, Paint paint) {
		Matrix m = new Matrix();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		m.postScale(1, 1);
		// Rotates about (dx,dy) inside the image before translating, so that pixel lands at (x,
		// y+z).
		m.postRotate(degrees, dx, dy);
		m.postTranslate(x - dx, y - dy + z);
		g.drawBitmap(im, m, paint);
	}

	/**
	 * 画一张旋转、缩放，翻转的图片
	 * 
	 * @param g
	 *            作为画布的Graphic上下文
	 * @param im
	 *            要画的图片
	 * @param x
	 *            要画到屏幕上的X位置
	 * @param y
	 *            要画到屏幕上的Y位置
	 * @param z
	 *            z深度
	 * @param dx
	 *            图片内的X位置
	 * @param dy
	 *            图片内的Y位置
	 * @param degrees
	 *            要旋转的角度
	 */
	public static void paintAll(Canvas g, Bitmap im, float x, float y, float z,
			float dx, float dy, float bei, boolean isFan, float degrees,
			Paint paint) {
		Matrix m = new Matrix();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		if (isFan) {

			/*
			 * x, y为缩放后的点；z为在x, y进行z深度的移动；
			 * 
			 * 再将X,Y轴进行dx，dy倍的移动，因为翻转后图片的位置改变了；
			 */
			m.postScale(0 - bei, bei);
			m.postTranslate(dx * bei + x, y - dy * bei + z);
		} else {

			/*
			 * x, y为缩放后的点；z为在x, y进行z深度的移动；
			 * 
			 * 再将X,Y轴进行dx，dy倍的移动，这样x-dx，y-dy则为图片的位置了；
			 */
			m.postScale(bei, bei);
			m.postTranslate(x - dx * bei, y - dy * bei + z);
		}

		// Rotation is applied last, around the screen point (x,y) rather than the image centre, so
		// z moves the pivot relative to the image.
		m.postRotate(degrees, x, y);
		g.drawBitmap(im, m, paint);
	}

	public static void delBitmap(Bitmap _delIm) {
		if (_delIm != null)
			_delIm.recycle();
		// Requests a collection even when the bitmap is null.
		System.gc();
	}

	/**
	 * 存储一个长字符串到本机
	 * 
	 * @param fileName
	 *            存储到本机的档名
	 */
	public static void saveFile(String saveString, String fileName) {

		FileOutputStream fs;

		// An empty name is saved as "default"; a null fileName throws here.
		if (fileName.equals("")) {
			fileName = "default";
		}

		try {
			// Mode 0 is private mode, which replaces any existing file.
			fs = MID.get().openFileOutput(fileName, 0);
			fs.write(saveString.getBytes());
			fs.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static String readFile(String fileName) {

		String fileBody = "0";
		// Reads from the app's files directory, where saveFile writes through openFileOutput.
		String filePath = MID.get().getFilesDir() + "/" + fileName;

		FileInputStream iis = null;

		File file = new File(filePath);
		// 判断某一文件是否存在
		try {
			if (!file.exists()) {
				Debug.warrning("读取失败");
				// Returns "0" when the file is missing or cannot be read.
				return fileBody;
			}
			iis = new FileInputStream(file);
			// 按可读取的字节数创建数组
			byte[] b = new byte[iis.available()];
			iis.read(b);
			fileBody = new String(b, "UTF-8");
		} catch (Exception ex) {
			return fileBody;
		}

		try {
			iis.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return fileBody;
	}

	public static String loadMap(String loadPath) {
		InputStream bis = null;
		String mapPath = "res/map/" + loadPath + ".txt";
		String maps;
		try {
			bis = MID.get().getAssets().open(mapPath);
			// 跳过文件开头的3字节
			bis.skip(3);
			byte[] b = new byte[bis.available()];
			bis.read(b);
			maps = new String(b, "UTF-8");

		} catch (IOException e) {
			// Returns an empty string on any read or close failure.
			return "";
		}
		try {
			bis.close();
		} catch (IOException e) {
			return "";
		}
		return maps;
	}

	/**
	 * 播放音频
	 * 
	 * @param mp
	 *            MediaPlayer播放器
	 */
	public static void soundPlay(MediaPlayer mp) {
		mp.start();
	}

	/**
	 * 暂停音频
	 * 
	 * @param mp
	 *            MediaPlayer播放器
	 * @param isReset
	 *            是否重置回原点
	 */
	public static void soundPause(MediaPlayer mp, boolean isReset) {
		mp.pause();
		if (isReset)
			mp.seekTo(0);
	}

	/**
	 * 存储Bitmap到本机
	 * 
	 * @param fileName
	 *            存储到本机的档名
	 */
	public static void saveBitmap(Bitmap im, String fileName) {
		File file;
		BufferedOutputStream byf;
		try {
			file = new File(fileName);
			byf = new BufferedOutputStream(new FileOutputStream(file));
			// Always writes JPEG at quality 80, whatever the file name's extension; all failures
			// are silently ignored.
			im.compress(Bitmap.CompressFormat.JPEG, 80, byf);
			byf.flush();
			byf.close();
		} catch (Exception e) {
		}
	}

	public static void myRect(Canvas g, Paint paint, int x, int y, int wight,
			int hight) {
		g.drawLine(x, y, x + wight, y, paint);
		g.drawLine(x, y, x, y + hight, paint);
		g.drawLine(x + wight, y, x + wight, y + hight, paint);
		g.drawLine(x, y + hight, x + wight, y + hight, paint);
	}

	public static void myFillRect(Canvas g, Paint paint, int x, int y,
			int wight, int hight) {
		g.drawRect(x, y, x + wight, y + hight, paint);
	}

	public static boolean pointToRect(int x, int y, Rect[] rects) {
		for (int i = 0; i < rects.length; i++) {
			// Edges are inclusive, so a point on the right or bottom border counts as inside.
			if (x >= rects[i].left && x <= rects[i].right && y >= rects[i].top
					&& y <= rects[i].bottom) {
				return true;
			}
		}
		return false;
	}

	public static boolean rectToRect(Rect r1, Rect r2, int fw) {
		// Hit test requires horizontal overlap and bottom edges closer than fw; vertical overlap
		// is not checked, which fits a belt-scrolling depth test.
		return (r1.left < r2.right && r1.right > r2.left && Math.abs(r1.bottom
				- r2.bottom) < fw);
	}

	public static boolean rectToRect2(Rect r1, Rect r2) {
		return (r1.left < r2.right && r1.right > r2.left && Math.abs(r1.bottom
				- r2.bottom) < 40);
	}

	public static boolean rectToRect3(Rect r1, Rect r2, int y) {
		return (r1.left < r2.right && r1.right > r2.left && Math.abs(r1.bottom
				- r2.bottom) < y);
	}

	/*
	 * @description 字符串分割函数（长度超过num时按每段num-1个字符分割）
	 * 
	 * @param msg 待分割的字符串
	 * 
	 * @param num 分割的字符数
	 * 
	 * @return 分割后的字符数组
	 */
	public static String[] split(String msg, int num) {
		String[] result;
		int len = msg.length();
		if (len <= num) {
			result = new String[] { msg };
		} else {
			// Chunks are num-1 chars; for example len=10 and num=4 gives 3 plus 1, making 4 chunks
			// of 3,3,3,1. num must be at least 2, or the division by zero throws.
			int count = len / (num - 1);
			count += len <= ((num - 1) * count) ? 0 : 1;
			result = new String[count];
			int idx = 0;
			int pos = 0;
			int splitlen = num - 1;
			while (idx < count) {
				// The last chunk takes whatever remains.
				if (idx == count - 1) {
					splitlen = len - pos;
				}
				result[idx] = msg.substring(pos, pos + splitlen);
				pos = pos + splitlen;
				idx++;
			}
		}
		return result;
	}

	public String[] split1(String phone) {
		String[] phoneAry;
		if (phone.indexOf(";") > -1) {
			phoneAry = phone.split(";");
		} else {
			phoneAry = new String[] { phone };
		}

		return phoneAry;
	}

	public static void huaShuzi(int _value, int _leng, int _x, int _y, int bei,
			Bitmap[] nIm, Canvas _g, Paint _paint) {
		// All digit images are assumed to be the same size as nIm[0], and nIm must hold the digits
		// 0 to 9.
		int _w = nIm[0].getWidth();
		int _h = nIm[0].getHeight();
		int kk;
		int q = 0;
		// Draws _leng digits from right to left, starting at _x; the leading zeros are padded. A
		// negative _value gives a negative index and throws.
		for (int qq = 0; qq < _leng; qq++) {
			kk = _value % 10;
			paintImage(_g, nIm[kk], _x + q, _y, 0, 0, _w, _h, _w * bei, _h
					* bei, _paint);
			_value = _value / 10;
			q -= _w * bei;
		}
	}
}
