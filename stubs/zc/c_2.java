// Stand-in for Tink's AES-CMAC variant: how a tag is prefixed (f is no prefix).
package zc;

public enum c_2 {
    TINK, CRUNCHY, LEGACY, f
}
