#!/usr/bin/env bash
# Runs a Maven command with the backend replacement (stubs/server) and Prosody (stubs/prosody)
# running beside it; starts each only when its port is not already listening, stops what it started.
# Usage: stubs/with-services.sh test            (the test run)
#        stubs/with-services.sh start           (starts the app in Robolectric, see README)
set -u
cd "$(dirname "$0")/.."
started=()
stop() { for p in "${started[@]}"; do kill "$p" 2>/dev/null; done; }
trap stop EXIT
listening() { (exec 3<>/dev/tcp/127.0.0.1/$1) 2>/dev/null; }

mvn -q -B test-compile || exit 1
if ! listening 9990; then
	java -Djdk.net.hosts.file=stubs/hosts -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
		com.soltenix.stub.BackendServer stubs/seed.json > target/backend.log 2>&1 &
	started+=($!)
fi
if ! listening 5222; then
	started+=($(stubs/prosody/start.sh "$PWD/target/prosody"))
fi
for port in 9990 5222; do
	for i in $(seq 50); do listening $port && break; sleep 0.2; done
done
case "${1:-test}" in
	start) mvn -B surefire:test -Dtest=AppLauncher -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false -Dtest.redirect=false ;;
	*) mvn -B surefire:test ;;
esac
