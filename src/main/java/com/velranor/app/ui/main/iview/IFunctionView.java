package com.velranor.app.ui.main.iview;

/**
 * 使用 FunctionPresenter 的页面
 */
public interface IFunctionView {
}
