package com.soltenix.app.core.mode;

/**
 * 业务处理类的基类。不持有状态，子类的每个方法各自完成一次调用。
 */
public abstract class CoreBaseProcess {

}
