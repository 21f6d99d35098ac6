package com.android.chongdinggo.adapt;

/**
 * Adapter of a goods' comment list; the order share page only declares it.
 */
public class ListDetailCommentAdapt {
}
