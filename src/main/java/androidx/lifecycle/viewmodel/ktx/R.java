package androidx.lifecycle.viewmodel.ktx;

/**
 * 功能：资源文件索引
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int view_tree_view_model_store_owner = 2131231608;

        private id() {
        }
    }
}
