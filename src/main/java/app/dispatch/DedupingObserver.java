/*
 * Holds a mapper, the last output and the LiveData to publish to; currentOutput starts out null.
 */
package app.dispatch;

import androidx.lifecycle.MutableLiveData;

import app.functions.MappingFunction;

/** Sets the mapped output on outputLiveData only when it changes (TaskRunner kind 0). */
public class DedupingObserver {
    public final Object lock = new Object();
    public MappingFunction mapper;
    public Object currentOutput;
    public MutableLiveData outputLiveData;
}
