#!/usr/bin/env bash
# The start command (README): builds the app, starts the backend replacement (stubs/server) as a process on the
# manifest's port, then launches the app under Robolectric from the manifest's launcher activity, through
# BaseApplication, and prints what the screen shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" stubserver.StubServer 18080 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/18080) 2>/dev/null && break; sleep 0.2; done
mvn -B -q surefire:test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
