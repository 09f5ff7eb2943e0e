/*
 * Eagerly created singleton that holds modules in a SparseArray keyed by each module's manager id,
 * and resets all of them off the main thread.
 */
package com.caltenor.afdl.module;

import android.os.Looper;
import android.util.SparseArray;

import com.caltenor.afdl.log.DebugLogUtils;

/**
 * 模块管理器
 */
public class ModuleManager {
    private static ModuleManager ourInstance = new ModuleManager();

    public static ModuleManager getInstance() {
        return ourInstance;
    }

    private SparseArray<BaseModule> moduleList = new SparseArray<>();

    private ModuleManager() {

    }


    public void addModule(BaseModule module) {
        // A null module, or one whose id is already present, is ignored, so the first instance
        // registered for a class stays.
        if (module != null && moduleList.get(module.getManagerId()) == null) {
            moduleList.put(module.getManagerId(), module);
            DebugLogUtils.d("module added: " + module.getClass().getSimpleName());
        }
    }

    public void removeModule(BaseModule module) {
        if (module != null) {
            // Removal goes by id, so any instance with the same simple class name removes the
            // stored module.
            int index = moduleList.indexOfKey(module.getManagerId());
            if (index >= 0){
                moduleList.removeAt(index);
            }
        }
    }


    /**
     * 重置所有Module
     */
    public void resetAllModule() {
        // An empty registry returns before the thread check, so the call does not throw on the
        // main thread in that case.
        if (moduleList.size() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalAccessError("you must call this method on background thread");
        }
        // SparseArray keeps its keys sorted, so modules reset in ascending id order.
        for (int i = 0; i < moduleList.size(); i++) {
            BaseModule module = moduleList.valueAt(i);
            module.reset();
        }
    }

    public SparseArray<BaseModule> getModuleList(){
        return  this.moduleList;
    }

}
