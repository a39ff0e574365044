/*
 * A Runnable that calls the IM message fragment's updateMessageShowFlag when run and holds no
 * other state.
 */
package com.caldelor.merchant.presentation.view.fragments;

class IMRefreshTask implements Runnable
{
    final IMMessageFragment fragment;

    IMRefreshTask(IMMessageFragment imMessageFragment)
    {
        fragment = imMessageFragment;
    }

    @Override
    public void run()
    {
        fragment.updateMessageShowFlag();
    }
}
