/*
 * Base for form-section presenters that each hold a context, a parent presenter, a view and one
 * data value. The constructor calls initView before any subclass field initializers run, so
 * overrides see only these base fields. bindData simply stores the value through setData.
 * onExtraData, onParamChanged and initView are empty hooks, and each subclass must supply isValid.
 * Helpers load an image from a local path or a URL and read a name string out of a JSON object.
 */
package com.caltenor.kaoji.module.exam.sign.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class BaseSignPresenter<V extends com.caltenor.kaoji.module.exam.sign.base2.BaseSignView, D, P> {
    protected Context context;
    protected P presenter;
    protected D data;
    protected V view;

    public BaseSignPresenter(Context context, P presenter, V view) {
        this.context = context;
        this.presenter = presenter;
        this.view = view;
        initView(view);
    }

    /**
     * Empty hook that receives an extra value by field name; subclasses override it to use the
     * value.
     */
    public void onExtraData(String field, JsonElement jsonElement) {
    }

    /**
     * No-op by default, for subclasses that react when the form field with this key changes.
     */
    public void onParamChanged(String key) {
    }

    /**
     * An empty or null file loads nothing. A local path loads with the default_avatar placeholder,
     * while an http or https value uses the loader's default settings.
     */
    public void loadImage(String file, ImageView imageView) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        if (isLocalPath(file)) {
            ImageLoader.loadWithPlaceholder(imageView, file, R.drawable.default_avatar);
        } else {
            ImageLoader.loadDefault(imageView, file);
        }
    }

    public abstract boolean isValid();

    /**
     * The init hook the constructor calls; a no-op by default.
     */
    protected void initView(V view) {
    }

    public Context getContext() {
        return context;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void bindData(D data) {
        setData(data);
    }

    /**
     * Returns null for null input or when the object has no name key. A non-object element makes
     * getAsJsonObject throw IllegalStateException rather than return null, and a non-primitive
     * name makes getAsString throw.
     */
    protected String getNameFromJson(JsonElement jsonElement) {
        if (jsonElement == null) {
            return null;
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if (jsonObject == null) {
            return null;
        }
        String name = null;
        if (jsonObject.has("name")) {
            name = jsonObject.get("name").getAsString();
        }
        return name;
    }

    public V getView() {
        return view;
    }

    /**
     * Empty input counts as not local. Anything else not beginning with http counts as local, so a
     * path like /sdcard/a.jpg is local, while https values are remote because they also begin with
     * http.
     */
    public boolean isLocalPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return !path.startsWith("http");
    }
}
