/*
 * Loads a local image file into an ImageView through a builder chain: with, then optional
 * placeholder, then into. into shows the placeholder and then decodes the file. Images wider than
 * the screen are downsampled by a power of two until their width fits. The decoded bitmap is
 * stored in a static field that is shared by all instances, and into reads it right after load.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {
    private Context mContext;
    private static Bitmap mBitmap;
    /**
     * -1 means no placeholder has been set.
     */
    private int mPlaceholder = -1;

    public ImageUtils(Context context){
        mContext = context;
    }

    public static ImageUtils with(Context context){
        return new ImageUtils(context);
    }

    /**
     * The first decode sets inJustDecodeBounds, so it only reads the width and height into options
     * without allocating a bitmap.
     */
    private ImageUtils load(String path) throws IOException {

        //创建FileInputStream
        FileInputStream fis = new FileInputStream(new File(path));
        //创建BitmapFactory.Options
        BitmapFactory.Options options = new BitmapFactory.Options();
        //不去真的解析图片,仅仅获取图片的头部信息
        options.inJustDecodeBounds = true;
        //通过BitmapFactory创建Bitmap对象
        BitmapFactory.decodeStream(fis,null,options);
        //关闭流
        fis.close();

        if(options.outWidth > getScreenWidth(mContext)){
            int width = options.outWidth; //图片原始宽度
            int shift = 0;
            // The loop halves the width until it fits the screen. For a 3000 px wide image and a
            // 1080 px screen: 3000 and 1500 exceed the screen, 750 fits, so shift is 2 and
            // inSampleSize is 4.
            while((width >> shift) > getScreenWidth(mContext)){
                shift ++;
            }
            int inSampleSize = (int)Math.pow(2,shift);//缩放的比例

            //将流再次指向图片开头
            FileInputStream temp = new FileInputStream(new File(path));
            //设置缩放比例
            options.inSampleSize = inSampleSize;
            //再次解析图片
            options.inJustDecodeBounds = false;
            mBitmap = BitmapFactory.decodeStream(temp,null,options);
            temp.close();
        }else{
            options.inJustDecodeBounds = false;
            //之前的流已关闭,重新打开
            FileInputStream temp = new FileInputStream(new File(path));
            // Here inSampleSize stays at its default, so the image is decoded at full size.
            mBitmap = BitmapFactory.decodeStream(temp,null,options);
            temp.close();
        }
        return this;
    }

    public ImageUtils placeholder(int placeholder){
        mPlaceholder = placeholder;
        return this;
    }

    public void into(ImageView imageView,String path){
        // The placeholder is shown first, so it stays visible when path is null or loading throws.
        if(mPlaceholder != -1){
            imageView.setImageResource(mPlaceholder);
        }
        if(path==null){
            return;
        }
        try {
            // The file is read and decoded on the calling thread.
            this.load(path);
            imageView.setImageBitmap(mBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int getScreenWidth(Context context){
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static float dpToPx(Context context, float dp){
        if(context == null){
            // A null context gives -1 rather than a size. Otherwise, for example, 16 dp at density
            // 2.0 gives 32 px.
            return -1;
        }
        return dp * context.getResources().getDisplayMetrics().density;
    }


}
