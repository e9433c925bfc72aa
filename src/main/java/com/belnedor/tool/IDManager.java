/*
 * Gives out string ids from the millisecond clock that strictly increase within one process.
 */
package com.belnedor.tool;

public class IDManager {
    private static long lastID = 0;

    //获取新的唯一ID：当前毫秒数，同一毫秒内再取时加一，所以每次调用都不同
    public static synchronized String getID(){
        // Two calls in the same millisecond 5000 give 5000 then 5001; if the clock reads below
        // lastID, the id still grows by one.
        lastID = Math.max(lastID + 1, System.currentTimeMillis());
        return String.valueOf(lastID);
    }
}
