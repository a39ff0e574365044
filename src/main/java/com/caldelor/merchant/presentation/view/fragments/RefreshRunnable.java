/*
 * Runnable that holds the message fragment. Running it refreshes the fragment's message show flag
 * and touches no state of its own.
 */
package com.caldelor.merchant.presentation.view.fragments;

/**
 * Only calls updateMessageShowFlag on the fragment, wherever it is posted.
 */
class RefreshRunnable implements Runnable
{
    final MessageFragment fragment;

    RefreshRunnable(MessageFragment messageFragment)
    {
        fragment = messageFragment;
    }

    @Override
    public void run()
    {
        fragment.updateMessageShowFlag();
    }
}
