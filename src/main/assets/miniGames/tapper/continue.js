// Goes on from the score reached, which the app puts into the address below: the game page starts
// from the score in its address.
location.replace(location.pathname + "?score=%d");
