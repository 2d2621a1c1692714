// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served on Maven Central): runtime permission requests as an Observable<Boolean>.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Emits once: true when every permission is granted (asking the user for the missing ones
     * through a headless fragment), false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        // With no permissions at all, the loop leaves all true and this emits true. RxPermissions
        // instead throws IllegalArgumentException when a request names no permission.
        return Observable.defer(() -> {
            PermissionsFragment fragment = fragment();
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(fragment.requireContext(), p)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> result = PublishSubject.create();
            int code = fragment.nextCode++;
            fragment.pending.put(code, result);
            fragment.requestPermissions(permissions, code);
            return result.take(1);
        });
    }

    private PermissionsFragment fragment() {
        Fragment f = fragmentManager.findFragmentByTag(TAG);
        if (f instanceof PermissionsFragment) {
            return (PermissionsFragment) f;
        }
        PermissionsFragment created = new PermissionsFragment();
        fragmentManager.beginTransaction().add(created, TAG).commitNow();
        return created;
    }

    /** Headless fragment that receives the system's answer. */
    public static class PermissionsFragment extends Fragment {
        final android.util.SparseArray<PublishSubject<Boolean>> pending = new android.util.SparseArray<>();
        int nextCode = 42;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = pending.get(requestCode);
            if (subject == null) {
                return;
            }
            pending.remove(requestCode);
            boolean all = grantResults.length == permissions.length;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
