/*
 * Runnable that renders a BaseView and then reports its root view and click views to the view's
 * render callback.
 */
package com.pelvavik.plugin;

/**
 * 渲染广告视图 并触发渲染结果回调
 */
public class RenderTask implements Runnable {

    public final BaseView owner;

    public RenderTask(BaseView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.render();
        // A view that set no root content reports itself as the root.
        if (owner.rootContent == null) {
            owner.rootContent = owner;
        }
        // 兜底 保证广告交互核心View集合不为空
        if (owner.clickViews.isEmpty()) {
            owner.clickViews.add(owner.rootContent);
        }
        // Because of the two fallbacks, the callback receives a non-null root and a non-empty
        // click list.
        owner.renderCallback.onRendered(owner.rootContent, owner.clickViews);
    }
}
