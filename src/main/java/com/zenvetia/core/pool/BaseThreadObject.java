package com.zenvetia.core.pool;

import com.zenvetia.core.exception.NotThreadCreateException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * <pre>
 * Thread Object 생성을 담당하는 클래스
 * </pre>
 *
 */
public abstract class BaseThreadObject{
	
	// Logger
	private final Log logger = LogFactory.getLog(getClass());
	
	// Wait 
	protected volatile boolean threadWait = false;
	
	// 메시지 전달자
	protected Object lockObj = null;

	/**
	 * 
	 * <pre>
	 * 부울 형태로 현재 Object 의 상태를 제공하는 함수이다. 
	 * </pre>
	 *
	 * @return boolean 
	 */
	public boolean isWait(){
		// True once the worker thread has entered waitThread; the pool polls this before using a
		// new object.
		return threadWait;
	}

	/**
	 * <pre>
	 * 객체 생성과 필요한 초기화을 진행한다.
	 * </pre>
	 * 
	 * @throws NotThreadCreateException
	 */
	public abstract void create()throws NotThreadCreateException;

	/**
	 * <pre>
	 * 필요한 자원을 되 돌려 놓는다.
	 * </pre>
	 */
	public abstract void destroy();

	/**
	 * 
	 * <pre>
	 * create() 에서 생성한 쓰래드가 wait하게 만든다.
	 * </pre>
	 *
	 */
	public void waitThread(){
		try{
			synchronized(lockObj){
				// The flag is set under the lock, so a notify sent after the pool sees it waits for
				// the lock until this thread is waiting.
				threadWait = true;
				// A spurious wakeup returns from here just like a notify.
				lockObj.wait();
			}
		}catch(InterruptedException e){
			logger.error(e , e);
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * <pre>
	 * create() 에서 생성한 쓰래드를 깨운다.
	 * </pre>
	 *
	 */
	public void notifyThread(){
		try{
			synchronized(lockObj){
				// Wakes at most one thread waiting on this object's lock.
				lockObj.notify();
			}
		}catch(Exception e){
			logger.error(e , e);
			e.printStackTrace();
		}
	}

	//생성자
	public BaseThreadObject(){
		lockObj = new Object();
		threadWait = false;
	}

}
