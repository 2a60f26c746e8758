package com.zenvetia.core.pool;

import com.zenvetia.core.exception.NotThreadCreateException;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * <pre>
 * Pooling 기능을 위한 클래스
 * </pre>
 *
 */
public abstract class BasePoolManager{
	
	// Log
	protected final Log logger = LogFactory.getLog(getClass());
	
	// Pooling 관련 멤버 변수
	protected int initSize;
	/**
	 * 0 means no upper limit on the number of created objects.
	 */
	protected int maxSize;
	/**
	 * Counts all objects tracked in pool, both idle and handed out.
	 */
	protected int currentSize = 0;
	protected int usedCount = 0;
	/**
	 * Milliseconds getThreadObject waits before giving up with null.
	 */
	protected int waitingTime;
	/**
	 * Idle objects ready to hand out; always a subset of pool.
	 */
	protected Vector readyPool;
	protected Vector pool;
	/**
	 * When true, released objects are always kept; when false, idle objects beyond initSize are
	 * discarded on release.
	 */
	protected boolean increasePool = false;
	
	// Wait Time
	private int createWaitTime = 50;
	
	/**
	 * 
	 * <pre>
	 * 각 설정정보을 세팅 및 기본 PoolObject을 생성한다.
	 * </pre>
	 *
	 * @param iSize
	 * @param mSize
	 * @param wTime
	 * @param incPool
	 * @throws NotThreadCreateException
	 */
	protected BasePoolManager(int iSize,int mSize,int wTime,boolean incPool) throws NotThreadCreateException{
		readyPool = new Vector();
		pool = new Vector();

		setConfig(iSize,mSize,wTime,incPool);
		initPool();
		logger.debug("현재 전체 "+currentSize+"개 Pooling 되어졌으며 "+usedCount+"개 사용중입니다.");
	}

	/**
	 * 
	 * <pre>
	 * 각 설정정보를 세팅한다.
	 * </pre>
	 *
	 * @param iSize
	 * @param mSize
	 * @param wTime
	 * @param incPool
	 */
	private void setConfig(int iSize,int mSize,int wTime,boolean incPool){
		try{
			initSize = iSize;
			maxSize = mSize;
			waitingTime = wTime;
			increasePool = incPool;
			logger.debug("초기화 : POOL_INIT_SIZE = "+iSize+", POOL_MAX_SIZE = "+mSize+", POOL_WAITING_TIME = "+wTime);
		}catch(Exception e){
			System.out.println(e);
		}
	}

	/**
	 * 
	 * <pre>
	 * Pool Item 을 초기화한다.
	 * </pre>
	 *
	 * @throws NotThreadCreateException
	 */
	private void initPool()throws NotThreadCreateException{
		BaseThreadObject threadObject = null;
		currentSize = 0;
		usedCount = 0;
		// Creation failures are skipped, so the pool may start smaller than initSize; only a total
		// failure is thrown.
		for(int i=0;i<initSize;i++)
		{
			try{
				threadObject = createThreadObject();
				// An object is not pooled until its worker thread has reached waitThread and set
				// the wait flag; this loop has no timeout.
				while(true){
					if(threadObject.isWait()){ 
						break;
					}
					try {
						Thread.sleep(createWaitTime);
						} catch(InterruptedException e) {
								e.printStackTrace();
					}
				}
				readyPool.add(threadObject);
				pool.add(threadObject);
				currentSize++;
			}catch(NotThreadCreateException e){
				System.out.println(e);
			}
		}
		if(currentSize==0)
			throw new NotThreadCreateException("BaseTreadObject 객체를 하나도 생성하지 못했습니다.");
	}
	
	/**
	 * 
	 * <pre>
	 * Thread Object을 생성한다.
	 * </pre>
	 *
	 * @return
	 * @throws NotThreadCreateException
	 */
	protected abstract BaseThreadObject createThreadObject() throws NotThreadCreateException;

	/**
	 * 
	 * <pre>
	 * Thread Object 를 destroy 한다.
	 * </pre>
	 *
	 */
	private void destroyAll(){
		logger.debug("전체 BaseTreadObject 닫습니다.");
		int psize = pool.size();
		BaseThreadObject threadObject = null;
		for(int i=0;i<psize;i++)
		{
			threadObject = (BaseThreadObject)pool.elementAt(i);
			threadObject.destroy();
		}
	}

	/**
	 * 
	 * <pre>
	 * 기존 Pool 을 해제하고 새로운 Object을 생성한다.
	 * </pre>
	 *
	 * @throws NotThreadCreateException
	 */
	public synchronized void reset()throws NotThreadCreateException{
		logger.debug("전체 ThreadObject을 재 설정 합니다.");
		// Objects currently handed out are destroyed too, because pool holds every tracked object.
		destroyAll();
		readyPool.clear();
		pool.clear();
		initPool();
	}

	/**
	 * 
	 * <pre>
	 * 현재 Pool 에 있는 값을 제공한다. 
	 * Pool 부족시에 새로운 threadObject을 생성한다.
	 * </pre>
	 *
	 * @return
	 * @throws NotThreadCreateException
	 */
	private BaseThreadObject getObject() throws NotThreadCreateException{
		BaseThreadObject threadObject = null;
		if(readyPool.size()>0){
			threadObject = (BaseThreadObject)readyPool.firstElement();
			readyPool.remove(0);
		}else if(maxSize==0 || currentSize<maxSize){
			threadObject = createThreadObject();
			while(true){
				if(threadObject.isWait()){ 
					break;
				}
				try {
					Thread.sleep(createWaitTime);
					} catch(InterruptedException e) {
							e.printStackTrace();
				}
			}
			logger.debug("남아 있는 thread 가 존재 하지 않아 1개의 쓰래드가 추가 되었습니다.");
			// The new object goes straight to the caller, so it is added to pool only and not to
			// readyPool.
			pool.add(threadObject); //회수 때를 위해서...
			currentSize++;
		}
		if(threadObject!=null)
			usedCount++;
		return threadObject;
	}

	/**
	 * 
	 * <pre>
	 * Object가 존재하면 반환한다. 
	 * 없는 경우... Pool 생성 여부에 따라 Thread용 Object 생성 후 반환한다.
	 * </pre>
	 *
	 * @return
	 * @throws NotThreadCreateException
	 */
	public synchronized BaseThreadObject getThreadObject()throws NotThreadCreateException{
		BaseThreadObject threadObject = null;
		long startTime = System.currentTimeMillis();
		// wait(0) would wait indefinitely, so a waitingTime of 0 blocks until a release notifies.
		long waitTime = waitingTime;
		boolean flag = true;
		while(flag){
			threadObject = getObject();
			if(threadObject!=null) break;
			try{ wait(waitTime); }catch(InterruptedException e){
				System.out.println(e.getMessage());
				Thread.currentThread().interrupt();
				break;
			}
			long curTime = System.currentTimeMillis();
			// The total timeout is measured from the first attempt.
			if(curTime-startTime>=waitingTime){ //timeout
				threadObject = null;
				break;
			}else waitTime = waitingTime - (curTime - startTime);
		}
		return threadObject;
	}

	/**
	 * 
	 * <pre>
	 * Object 에 대한 Pool을 반납한다.
	 * </pre>
	 *
	 * @param threadObject
	 */
	public synchronized void release(BaseThreadObject threadObject){
		// An object that reset already destroyed is no longer in pool and is not taken back.
		if(!pool.contains(threadObject))
			return;
		if(increasePool==true)
			readyPool.add(threadObject);
		else{
			// A non-growing pool keeps at most initSize idle objects; any extra is dropped from
			// pool and destroyed.
			if(readyPool.size()<initSize)
				readyPool.add(threadObject);
			else{
				threadObject.destroy();
				pool.remove(threadObject);
				currentSize--;
				logger.debug("1개의 쓰래드가 소멸 되었습니다.");
			}
		}
		usedCount--;
		notifyAll(); // getThreadObject 에서 기다리는 호출자를 깨운다.
		logger.debug("반납 성공 : 현재 전체 "+pool.size()+"중 "+readyPool.size()+"개 Pooling 되어졌으며 "+usedCount+"개 사용중입니다.");
	}

}
