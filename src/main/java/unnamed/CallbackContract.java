/*
 * Adds no members to the SDK's GyCallBack; it only names that callback type in this package.
 */
package unnamed;

import com.g.gysdk.GyCallBack;

public interface CallbackContract extends GyCallBack {
}
