/*
 * Callback interfaces grouped by shape, each with one invoke method. Action variants return
 * nothing and Func variants return a value. The digit gives the parameter count, and an E suffix
 * allows a checked Exception. Callers pass any matching implementation, such as an anonymous
 * class.
 */
package com.zaldetec.office.util;

/**
 * 委托类
 * 
 *以接口形式定义不同参数个数、有无返回值、是否抛出异常的回调，
 *用来装载具有相同参数（返回类型和参数个数）的函数。
 */
public class Method {
	public interface Action {
	    void invoke();
	}
	
	public interface ActionE {
	    void invoke() throws Exception;
	};
	
	public interface Action1<T1> {
	    void invoke(T1 p1);
	};
	
	public interface Action2<T1, T2> {
	    void invoke(T1 p1, T2 p2);
	};
	
	public interface Action3<T1, T2, T3> {
	    void invoke(T1 p1, T2 p2, T3 p3);
	};
	
	public interface Action1E<T1> {
	    void invoke(T1 p1) throws Exception;
	}
	
	public interface Func<Tresult> {
	    Tresult invoke();
	}
	
	public interface FuncE<Tresult> {
	    Tresult invoke() throws Exception;
	}
	
	public interface Func1<T1, Tresult> {
	     Tresult invoke(T1 p1);
	}
	
	public interface Func1E<T1, Tresult> {
	    Tresult invoke(T1 p1) throws Exception;
	}
	
	public interface Func2<T1, T2, Tresult> {
	    Tresult invoke(T1 p1, T2 p2);
	}
}
