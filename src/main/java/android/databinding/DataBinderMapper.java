package android.databinding;

import android.view.View;

import com.telsavel.jiangmeilan.avatar.R;
import com.telsavel.jiangmeilan.avatar.databinding.ActivityAvatarDetailBinding;
import com.telsavel.jiangmeilan.avatar.databinding.ActivityAvatarListBinding;
import com.telsavel.jiangmeilan.avatar.databinding.ActivityBuildAvatarBinding;
import com.telsavel.jiangmeilan.avatar.databinding.ActivityFeelBinding;

/**
 * Maps the app's four bound layouts, and their root tags, to their bindings for DataBindingUtil,
 * as the data-binding compiler makes it for this app.
 */
class DataBinderMapper {
    /**
     * Kept as the data-binding compiler writes it; nothing in this class reads it.
     */
    static final int TARGET_MIN_SDK = 15;

    /**
     * Binds a layout with one root view by its layout id. Any id other than these four gives null,
     * so DataBindingUtil finds no binding for that layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_avatar_list) {
            return ActivityAvatarListBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_avatar_detail) {
            return ActivityAvatarDetailBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_build_avatar) {
            return ActivityBuildAvatarBinding.bind(view, bindingComponent);
        } else if (layoutId == R.layout.activity_feel) {
            return ActivityFeelBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * No layout of the app has merge roots, so none binds several views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The tags are the ones the four layouts' root views carry. A null or unknown tag gives 0, and
     * 0 matches none of the layout ids above.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_avatar_list_0":
                return R.layout.activity_avatar_list;
            case "layout/activity_avatar_detail_0":
                return R.layout.activity_avatar_detail;
            case "layout/activity_build_avatar_0":
                return R.layout.activity_build_avatar;
            case "layout/activity_feel_0":
                return R.layout.activity_feel;
            default:
                return 0;
        }
    }

    /**
     * The layouts declare no variables, so the only binding id is 0, BR._all.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
