package com.pelvavik.plugin;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityUtils2 {
    public static final ActivityTracker activityStack = new ActivityTracker();
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static Activity getTopActivity() {
        return findActivities();
    }

    public static Activity findActivities() {
        List<Activity> activities;
        if (!activityStack.activityStack.isEmpty()) {
            activities = new LinkedList<>(activityStack.activityStack);
        } else {
            LinkedList<Activity> topActivities = new LinkedList<>();
            // 反射获取 ActivityThread 实例
            Object activityThread = null;
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Field field = activityThreadClass.getDeclaredField("sCurrentActivityThread");
                field.setAccessible(true);
                activityThread = field.get(null);
            } catch (Exception ignored) {
            }
            if (activityThread == null) {
                // 尝试通过方法获取 ActivityThread
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Method currentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
                    activityThread = currentActivityThreadMethod.invoke(null);
                } catch (Exception ignored) {
                }
            }
            // 获取 mActivities 字段
            collect:
            if (activityThread != null) {
                Activity topActivity = null;
                try {
                    Field mActivitiesField = activityThread.getClass().getDeclaredField("mActivities");
                    mActivitiesField.setAccessible(true);
                    Object mActivities = mActivitiesField.get(activityThread);
                    if (!(mActivities instanceof Map)) {
                        break collect;
                    }
                    // 遍历获取所有 Activity
                    for (Object activityRecord : ((Map<?, ?>) mActivities).values()) {
                        Class<?> activityRecordClass = activityRecord.getClass();
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        Activity activity = (Activity) activityField.get(activityRecord);
                        if (topActivity == null) {
                            // 获取 paused 字段，判断当前 Activity 是否处于 paused 状态
                            Field pausedField = activityRecordClass.getDeclaredField("paused");
                            pausedField.setAccessible(true);
                            if (pausedField.getBoolean(activityRecord)) {
                                topActivities.addFirst(activity);
                            } else {
                                topActivity = activity;
                            }
                        } else {
                            topActivities.addFirst(activity);
                        }
                    }
                } catch (Exception e) {
                    String str = "getActivitiesByReflect: " + e.getMessage();
                }
                if (topActivity != null) {
                    topActivities.addFirst(topActivity);
                }
            }
            activityStack.activityStack.addAll(topActivities);
            activities = new LinkedList<>(activityStack.activityStack);
        }
        for (Activity activity : activities) {
            if (!isActivityUnusable(activity)) return activity;
        }
        return null;
    }

    public static boolean isActivityUnusable(Activity activity) {
        return activity == null || activity.isFinishing() ||
                (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }
}
