// Stand-in for the Nammu permission library (not to be had).
package nammu;

public interface PermissionCallback {
}
