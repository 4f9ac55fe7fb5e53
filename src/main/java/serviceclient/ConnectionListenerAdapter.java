/*
 * Adapts a ConnectionCallbacks listener to BaseClient's connection callbacks. It forwards
 * onConnected and onConnectionSuspended, passing the cause through unchanged, and keeps no other
 * state.
 */
package serviceclient;

import callbacks.ConnectionCallbacks;

public final class ConnectionListenerAdapter
  implements BaseClient.BaseConnectionCallbacks
{
  public final ConnectionCallbacks listener;
  
  public ConnectionListenerAdapter(ConnectionCallbacks listener)
  {
    this.listener = listener;
  }
  
  @Override
  public final void onConnectionSuspended(int cause)
  {
    listener.onConnectionSuspended(cause);
  }
  
  @Override
  public final void onConnected()
  {
    listener.onConnected();
  }
}
