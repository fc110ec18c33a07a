/* Stand-in for Huawei HMS tasks (com.huawei.hmf.tasks), which Maven Central does not serve. A task here is already complete when it is returned. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> { void onSuccess(T result); }
