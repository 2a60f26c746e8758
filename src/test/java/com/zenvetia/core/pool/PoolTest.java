/*
 * Exercises BasePoolManager through a Worker subclass whose thread only waits. The tests cover
 * growth to the maximum, the timed wait when the pool is exhausted, hand-over from release to a
 * blocked caller, trimming to the initial size on release, and reset. They read currentSize,
 * usedCount and readyPool directly.
 */
package com.zenvetia.core.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenvetia.core.exception.NotThreadCreateException;

import org.junit.Test;

public class PoolTest {

    /** A worker whose thread waits until it is notified; destroy ends it. */
    static class Worker extends BaseThreadObject {
        Thread thread;
        boolean destroyed;

        public void create() {
            // Each worker parks a daemon thread in waitThread, so leftover workers cannot keep the
            // JVM alive.
            thread = new Thread() {
                public void run() {
                    waitThread();
                }
            };
            thread.setDaemon(true);
            thread.start();
        }

        public void destroy() {
            // The flag lets the tests see which objects the pool destroyed; the interrupt ends the
            // parked thread.
            destroyed = true;
            thread.interrupt();
        }
    }

    static class Pool extends BasePoolManager {
        Pool(int initSize, int maxSize, int waitingTime, boolean increasePool) throws NotThreadCreateException {
            super(initSize, maxSize, waitingTime, increasePool);
        }

        protected BaseThreadObject createThreadObject() {
            Worker worker = new Worker();
            worker.create();
            return worker;
        }
    }

    @Test
    public void poolGrowsToItsMaximumThenTimesOutUntilAnObjectIsReleased() throws Exception {
        // Starts with 2 objects and may grow to 3; a caller waits up to 200 ms when none is free.
        Pool pool = new Pool(2, 3, 200, false);
        assertEquals(2, pool.currentSize);
        BaseThreadObject first = pool.getThreadObject();
        pool.getThreadObject();
        BaseThreadObject grown = pool.getThreadObject();
        assertTrue(grown.isWait());
        assertEquals(3, pool.currentSize);

        long start = System.currentTimeMillis();
        // With all three objects in use, a fourth request returns null, and only after the full
        // waiting time.
        assertNull(pool.getThreadObject());
        assertTrue(System.currentTimeMillis() - start >= 200);

        pool.release(first);
        assertSame(first, pool.getThreadObject());
        // usedCount counts the objects handed out, so taking back the released one brings it to 3
        // again.
        assertEquals(3, pool.usedCount);
    }

    @Test
    public void aWaitingCallerGetsTheObjectAnotherReleases() throws Exception {
        final Pool pool = new Pool(1, 1, 5000, false);
        BaseThreadObject taken = pool.getThreadObject();
        final BaseThreadObject[] got = new BaseThreadObject[1];
        Thread waiter = new Thread() {
            public void run() {
                try {
                    got[0] = pool.getThreadObject();
                } catch (NotThreadCreateException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        long start = System.currentTimeMillis();
        waiter.start();
        Thread.sleep(200);
        pool.release(taken);
        waiter.join(6000);
        assertSame(taken, got[0]);
        // Well under the 5000 ms limit, so the release woke the waiter rather than the timeout.
        assertTrue(System.currentTimeMillis() - start < 2000);
    }

    @Test
    public void aNonGrowingPoolDropsIdleObjectsBeyondItsInitialSize() throws Exception {
        // A maximum of 0 still lets a second object be made on demand; on release the pool keeps
        // only initSize idle objects and destroys the rest.
        Pool pool = new Pool(1, 0, 100, false);
        BaseThreadObject a = pool.getThreadObject();
        BaseThreadObject b = pool.getThreadObject();
        pool.release(a);
        pool.release(b);
        assertEquals(1, pool.readyPool.size());
        assertEquals(1, pool.currentSize);
        assertTrue(((Worker) b).destroyed);
    }

    @Test
    public void resetDestroysEveryObjectAndStartsAgain() throws Exception {
        Pool pool = new Pool(2, 2, 100, true);
        Worker used = (Worker) pool.getThreadObject();
        pool.reset();
        assertTrue(used.destroyed);
        assertEquals(2, pool.currentSize);
        assertEquals(0, pool.usedCount);
        // An object handed out before the reset is not taken back into the ready pool.
        pool.release(used);
        assertTrue(!pool.readyPool.contains(used));
        assertNotNull(pool.getThreadObject());
    }
}
