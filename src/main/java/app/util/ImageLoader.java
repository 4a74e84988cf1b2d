/*
 * Wraps Glide requests for bitmaps, view backgrounds, ImageViews and animated GIFs behind static
 * helpers. The display methods that take a context return early when it is null, but then build
 * the request from the app-wide context returned by AppContext, so the passed context only decides
 * whether a load starts. Most variants catch and print any exception thrown while the request is
 * built. The variants differ in placeholder, error image, scaling, animation and disk-cache
 * options, and where a method checks for it, a placeholder id of 0 means no placeholder.
 * displayGif is the one multi-threaded path: it fetches the source file on a background thread,
 * then builds the GifDrawable on the main thread, with loadBitmap as a second route.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 图片加载工具类
 */
public class ImageLoader {

    /**
     * 加载位图
     * @param context 上下文
     * @param url 图片URL
     * @param callback 回调接口
     */
    public static void loadBitmap(final Context context, final String url, final BitmapCallback callback) {
        // The URL is decoded into a Bitmap and handed to the callback. Any exception while the
        // request is built is swallowed, so the callback then hears nothing, neither success nor
        // failure.
        try {
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // A null callback is allowed; the load still runs and its result is dropped.
                    if (callback != null) {
                        callback.onBitmapLoaded(resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable placeholder) {
                    // The base class handling runs first, then the failure is reported through
                    // onFail.
                    super.onLoadFailed(placeholder);
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            });
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 加载图片到视图背景
     * @param context 上下文
     * @param resourceIndex 资源索引
     * @param view 目标视图
     */
    public static void loadIntoView(final Context context, final int resourceIndex, final View view) {
        // 获取图片路径
        String imagePath = AppConfig.getFilePathForIndex(resourceIndex);
        
        // 加载图片
        Glide.with(context).asBitmap().load(imagePath).into(new CustomViewTarget<View, Bitmap>(view) {
            // The bitmap is wrapped in a BitmapDrawable built with the context's resources and set
            // as the background rather than as an image content, so this works for any View and
            // not only ImageView.
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 设置背景
                view.setBackground(new BitmapDrawable(context.getResources(), resource));
            }

            // When Glide clears or recycles this request, the background is replaced with the
            // drawable Glide passes, which may be null. This way the view stops holding a bitmap
            // that Glide can reuse.
            @Override
            protected void onResourceCleared(@Nullable Drawable drawable) {
                view.setBackground(drawable);
            }

            // A failed load leaves the current background untouched.
            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
            }
        });
    }

    /**
     * 显示图片
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片URL
     * @param placeholderResId 占位资源ID
     */
    public static void displayImage(Context context, ImageView imageView, String url, int placeholderResId) {
        // 检查上下文
        if (context == null) {
            // A null context ends the call with nothing loaded and no placeholder shown.
            return;
        }
        // A finishing Activity skips the load, so no request starts for a screen that is closing.
        // Other context types go straight through. Past this check, the same id serves as both
        // placeholder and error image, and CircleCrop trims the result to a circle.
        if (context instanceof Activity) {
            if (((Activity)context).isFinishing()) {
                return;
            }
        }
        
        // 加载图片
        Glide.with(AppContext.getContext())
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 显示图片（默认占位图）
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片URL
     */
    public static void displayImagePlaceholder(Context context, ImageView imageView, String url) {
        // 检查上下文
        if (context == null) {
            // Same null guard; no Activity state is checked here.
            return;
        }
        
        // 加载图片
        try {
            // A fixed drawable from the app's resources is shown while loading and fitCenter
            // scales the result. No error drawable is set.
            Glide.with(AppContext.getContext())
                    .load(url)
                    .placeholder(com.draviria.telesim.R.drawable.r15separator_louisiana)
                    .fitCenter()
                    .into(imageView);
        } catch (Exception e) {
            // A failure while building the request is printed and dropped; the view keeps what it
            // showed.
            e.printStackTrace();
        }
    }

    /**
     * 显示图片
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片URL
     * @param placeholderResId 占位资源ID，为0时不设置
     */
    public static void displayImageCached(Context context, ImageView imageView, String url, int placeholderResId) {
        // 检查上下文
        if (context == null) {
            return;
        }
        
        // 加载图片
        try {
            // An id of 0 is never a valid Android resource, so it is read as "no placeholder" and
            // placeholder() is skipped in that branch.
            if (placeholderResId == 0) {
                // 无占位符模式
                Glide.with(AppContext.getContext())
                        .load(url)
                        .fitCenter()
                        .into(imageView);
            } else {
                // 有占位符模式
                Glide.with(AppContext.getContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .fitCenter()
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片（直接加载模式）
     * @param imageView 目标ImageView
     * @param url 图片URL
     */
    public static void displayImageDirect(ImageView imageView, String url) {
        try {
            // No context guard, placeholder or transformation; Glide's defaults for an ImageView
            // apply.
            Glide.with(AppContext.getContext())
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片（带请求选项）
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片URL
     * @param placeholderResId 占位资源ID，为0时不设置
     */
    public static void displayImageWithDiskCache(Context context, ImageView imageView, String url, int placeholderResId) {
        // 检查上下文
        if (context == null) {
            return;
        }
        
        // DiskCacheStrategy.DATA caches only the original fetched data and not the transformed
        // result, so other sizes or transforms of the same URL can reuse the download.
        try {
            // 创建请求选项
            RequestOptions options = new RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.DATA);
            
            // In the placeholder branch, options is applied after fitCenter, so the centerInside
            // in options replaces fitCenter. Both branches therefore scale with centerInside.
            if (placeholderResId == 0) {
                // 无占位符模式
                Glide.with(AppContext.getContext())
                        .asDrawable()
                        .load(url)
                        .apply(options)
                        .into(imageView);
            } else {
                // 有占位符模式
                Glide.with(AppContext.getContext())
                        .asDrawable()
                        .load(url)
                        .placeholder(placeholderResId)
                        .fitCenter()
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片URL
     * @param placeholderResId 占位资源ID，为0时不设置
     */
    public static void displayImageNoTransition(Context context, ImageView imageView, String url, int placeholderResId) {
        // 检查上下文
        if (context == null) {
            return;
        }
        
        try {
            // With id 0 this is a plain load with Glide defaults. Otherwise, the placeholder
            // shows, fitCenter scales, dontAnimate suppresses the crossfade, and
            // skipMemoryCache(false) keeps the memory cache in use.
            if (placeholderResId == 0) {
                // 无占位符模式
                Glide.with(AppContext.getContext())
                        .load(url)
                        .into(imageView);
            } else {
                // 有占位符模式
                Glide.with(AppContext.getContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .fitCenter()
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片（指定模式）
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片URL
     * @param placeholderResId 占位资源ID，为0时不设置
     * @param mode 加载模式，为1时与其他值使用不同的选项
     */
    public static void displayImageWithMode(Context context, ImageView imageView, String url, int placeholderResId, int mode) {
        // 检查上下文
        if (context == null) {
            return;
        }
        
        try {
            // The placeholder check comes before mode, so mode only matters when a nonzero id is
            // given. Mode 1 selects fitCenter and any other value selects centerCrop, both without
            // animation. For example, (0, 1) gives a plain load, (nonzero, 1) uses fitCenter, and
            // (nonzero, 2) uses centerCrop.
            if (placeholderResId == 0) {
                // 无占位符模式
                Glide.with(AppContext.getContext())
                        .load(url)
                        .into(imageView);
            } else if (mode == 1) {
                Glide.with(AppContext.getContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .fitCenter()
                        .dontAnimate()
                        .into(imageView);
            } else {
                Glide.with(AppContext.getContext())
                        .load(url)
                        .placeholder(placeholderResId)
                        .centerCrop()
                        .dontAnimate()
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param url 图片URL
     * @param placeholderResId 占位资源ID
     */
    public static void displayImageCrop(Context context, ImageView imageView, String url, int placeholderResId) {
        // 检查上下文
        if (context == null) {
            return;
        }
        
        try {
            // The id is passed through without a zero check, and centerCrop fills the view,
            // cutting off whatever overflows.
            Glide.with(AppContext.getContext())
                    .load(url)
                    .placeholder(placeholderResId)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示GIF
     * @param imageView 目标ImageView
     * @param url 图片URL
     */
    public static void displayGif(final GifImageView imageView, final String url) {
        // The work runs through Threads.runBackground because future.get() below blocks until the
        // file is ready. Passing Integer.MIN_VALUE as both sizes is Glide's SIZE_ORIGINAL, so
        // asFile fetches the source file at full size without resizing.
        Threads.runBackground(new Runnable() {
            @Override
            public void run() {
                // 创建Future目标
                final FutureTarget<File> future = Glide.with(AppContext.getContext())
                        .asFile()
                        .load(url)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                
                try {
                    // 获取文件
                    if (future != null && future.get() != null){
                        // setImageDrawable has to run on the UI thread, so the drawable is built
                        // and attached there. GifDrawable decodes frames from the file and start()
                        // begins playback.
                        Threads.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 获取文件
                                    File gifFile = future.get();
                                    // 创建GIF绘制对象
                                    GifDrawable drawable = new GifDrawable(gifFile);
                                    // 设置到ImageView
                                    imageView.setImageDrawable(drawable);
                                    // 开始播放
                                    drawable.start();
                                } catch (Exception e) {
                                    // A decode failure is printed and the view keeps its previous
                                    // content.
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // 加载位图
                        ImageLoader.loadBitmap(AppContext.getContext(), url, new BitmapCallback() {
                            // This route uses loadBitmap only to learn that the URL decodes. The
                            // bitmap itself is ignored, and the file is requested again on the
                            // main thread.
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap) {
                                Threads.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Any failure here is swallowed and the view is left as it
                                        // was.
                                        try {
                                            // 获取文件
                                            File gifFile = Glide.with(AppContext.getContext())
                                                    .asFile()
                                                    .load(url)
                                                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                                    .get();
                                            // 创建GIF绘制对象
                                            GifDrawable drawable = new GifDrawable(gifFile);
                                            // 设置到ImageView
                                            imageView.setImageDrawable(drawable);
                                        } catch (Exception e) {
                                            // 忽略异常
                                        }
                                    }
                                });
                            }

                            // If the bitmap load also fails, nothing further happens.
                            @Override
                            public void onFail() {
                            }
                        });
                    }
                } catch (Exception e) {
                    // 忽略异常
                }
            }
        });
    }

    /**
     * 位图加载回调接口
     */
    public interface BitmapCallback {
        /**
         * 位图加载成功
         * @param bitmap 位图
         */
        void onBitmapLoaded(Bitmap bitmap);
        
        /**
         * 位图加载失败
         */
        void onFail();
    }
}
