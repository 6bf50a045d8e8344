// Stand-in helper shared by the ad-network SDK stand-ins (CSJ, GDT, Baidu, Kuaishou, JD): answers on the main thread, prices from the slot id, plays full-screen ads.
package standin.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AdNetwork {
    public static final String TAG = "AdNetworkStandIn";
    /** How long a stand-in video plays before it completes and closes. */
    public static final long VIDEO_MS = 15000L;
    public static final int NO_FILL = 20001;
    private static Handler handler;

    private AdNetwork() {
    }

    public interface Screen {
        void onShow();

        void onClick();

        void onComplete();

        void onClose();
    }

    public static synchronized Handler main() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        main().post(runnable);
    }

    public static void log(String network, String message) {
        Log.i(TAG, network + " " + message);
    }

    /** Logs a bidding result the network was sent, its keys in order. */
    public static void bid(String network, String slotId, boolean win, Map<String, Object> result) {
        log(network, slotId + (win ? " win " : " loss ") + new TreeMap<String, Object>(result));
    }

    /** A slot id the network serves: present and not blank. */
    public static boolean fills(String slotId) {
        return !TextUtils.isEmpty(slotId) && slotId.trim().length() > 0;
    }

    /** The bid price (cents of CPM) a slot answers with: fixed per slot id, 1..1000. */
    public static int price(String slotId) {
        return slotId == null ? 0 : (slotId.hashCode() & 0x7fffffff) % 1000 + 1;
    }

    /** A clickable view that reports show when attached and click when clicked. */
    public static FrameLayout adView(android.content.Context context, final Screen screen) {
        FrameLayout view = new FrameLayout(context);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screen.onClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                screen.onShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Puts a full-screen ad over the activity: show now, click on the view, completion and close after VIDEO_MS. */
    public static void play(Activity activity, final Screen screen) {
        final FrameLayout view = adView(activity, screen);
        final ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(view, new ViewGroup.LayoutParams(-1, -1));
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    screen.onShow();
                }
            });
        }
        main().postDelayed(new Runnable() {
            @Override
            public void run() {
                screen.onComplete();
                if (content != null) {
                    content.removeView(view);
                }
                screen.onClose();
            }
        }, VIDEO_MS);
    }

    /** Click views report through click; the container reports the show once, at once if it is already attached. */
    public static void bind(View container, List<View> clickViews, View.OnClickListener click, final Runnable onShow) {
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(click);
                }
            }
        }
        if (container.isAttachedToWindow()) {
            onShow.run();
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
