/*
 * Adapts a ConnectionMessageCallbacks listener to BaseClient's failure listener. Each
 * ConnectionResult is passed straight to onConnectionFailed, and the wrapper keeps no other state.
 */
package serviceclient;

import common.ConnectionResult;

import callbacks.ConnectionMessageCallbacks;

public final class ConnectionListenerWrapper
  implements BaseClient.ConnectionFailedListener
{
  public final ConnectionMessageCallbacks listener;
  
  public ConnectionListenerWrapper(ConnectionMessageCallbacks callbacks)
  {
    listener = callbacks;
  }
  
  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult)
  {
    listener.onConnectionFailed(connectionResult);
  }
}
