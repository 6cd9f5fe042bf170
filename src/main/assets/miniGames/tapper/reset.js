// Starts a new round: the game page again, from a score of 0.
location.replace(location.pathname);
