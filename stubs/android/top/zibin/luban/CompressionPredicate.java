/*
 * Stand-in for Luban's CompressionPredicate (top.zibin.luban), which no registry serves: decides
 * whether a path is compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
