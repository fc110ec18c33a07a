package lifecycle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * A read-only view of foreground state plus listener registration. It may be called from any
 * thread.
 */
@AnyThread
public interface ForegroundState {

    /**
     * 返回进程是否处于前台
     *
     * @return 如果处于前台，则返回true。
     */
    boolean isForeground();

    /**
     * 添加一个前台监听器。
     *
     * @param listener 要添加的前台监听器
     */
    void addListener(@NonNull ForegroundListener listener);

}
